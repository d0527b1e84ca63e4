/*
 * Static helpers that check or turn text into ASCII letter-and-digit identifiers, rethrow checked
 * exceptions undeclared, and time-stamp log lines.
 */
package fr.veldafen.internaltools.lang;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

@SuppressWarnings("static-method")
public final class JavaUtils {
    private static final String identSimpleChars = "[a-zA-Z0-9]*";
    private static final String notIdentSimpleChars = "[^a-zA-Z0-9]";
    private static final String numericalChars = "[0-9]";

    private JavaUtils() {
        // Intentionally nothing!
    }


    /**
     * Passes only when non-blank, without spaces, not digit-led and made solely of ASCII letters
     * and digits: "a1" passes, "1a" and "a-b" fail.
     */
    public static boolean isNameLegit(String name) {
        if (name == null || name.trim().equals("")) {
            return false;
        }
        if (name.contains(" ")) {
            return false;
        }
        if (name.substring(0, 1).matches(numericalChars)) {
            return false;
        }
        if (name.matches(identSimpleChars)) {
            return true;
        }
        return false;
    }

    /**
     * NFD splits accented letters into base letter plus combining marks, which the pattern
     * deletes.
     */
    private static String removeAccent(String s) {
        String strTemp = Normalizer.normalize(s, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(strTemp).replaceAll("");
    }

    /**
     * Legit names return unchanged and null or empty gives a fixed default; otherwise accents go,
     * every other non-alphanumeric char becomes '_', and a leading digit gets a '_' prefix: "été
     * 2" gives "ete_2", "9x" gives "_9x".
     */
    public static String name2identSimple(String name) {
        if (isNameLegit(name)) {
            return name;
        } else if (name == null || name.isEmpty()) {
            return "Natjet";
        }
        String nameWithoutAccent = removeAccent(name);
        String returnedName = nameWithoutAccent.replaceAll(notIdentSimpleChars, "_");
        return returnedName.substring(0, 1).matches(numericalChars) ? "_" + returnedName : returnedName;
    }

    /**
     * A checked exception is parked in the static field and thrown by CheckedExceptionThrower's
     * constructor, which Class.newInstance lets escape unwrapped, so callers need no throws
     * clause; the lock stops threads swapping the field between set and use.
     */
    public static void hideAndThrowCheckedException(Exception ex) {
        if (ex instanceof RuntimeException) {
            throw (RuntimeException) ex;
        }

        try {
            synchronized (CheckedExceptionThrower.class) {
                CheckedExceptionThrower.exception = ex;
                CheckedExceptionThrower.class.newInstance();
            }
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static class CheckedExceptionThrower {
        private static Exception exception;
        CheckedExceptionThrower() throws Exception {
            Exception ex = exception;
            exception = null;
            throw ex;
        }
    }

    /**
     * Does nothing at runtime; the compiler merely treats the call as throwing T.
     */
    public static <T extends Throwable> void throws_(Class<T> clazz) throws T {
    }

    private static SimpleDateFormat logDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS ");

    // Synchronized because the shared SimpleDateFormat is not thread-safe.
    public static synchronized String getLogDate() {
        return logDateFormat.format(Calendar.getInstance().getTime());
    }

}
