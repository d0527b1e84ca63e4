package fr.veldafen.copyright;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.PACKAGE})
public @interface NsCopyright {
    static final String eol = "<br>";
    static final String year = "2017";
    // The constants are joined with the "<br>" line break at compile time, so the end year is
    // whatever the year constant holds and never follows the calendar.
    static final String VeldaFenHtmlCopyright = "Copyright Acme Software 2004-" + year + eol +
        "This source is the property of Acme Software" + eol +
        "Acme Software" + eol +
        "1 example street" + eol +
        "00000 EXAMPLE CITY" + eol +
        "Phone. +00(0)0 00 00 00 00" + eol +
        "Fax. +00(0)0 00 00 00 01" + eol +
        "http://www.vendor.example";
    
    String value() default VeldaFenHtmlCopyright; 
}
