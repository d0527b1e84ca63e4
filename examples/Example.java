import fr.veldafen.copyright.NsCopyrightUtils;
import fr.veldafen.internaltools.lang.GenericsSyntax;
import fr.veldafen.tools.filter.FilterMessageReader;
import fr.veldafen.tools.sort.SortRectangles;

import java.awt.Rectangle;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Calls the library as a calling program does and prints what it returns.
 */
public class Example {

    /**
     * Record holding a display name, the bounds the sorter compares and the children it descends
     * into; toString returns only the name so the printed sorted list reads as names.
     */
    record Box(String name, Rectangle bounds, List<Box> children) {
        public String toString() {
            return name;
        }
    }

    public static void main(String[] args) {
        System.out.println(NsCopyrightUtils.readTextCopyRight());

        GenericsSyntax syntax = new GenericsSyntax();
        String good = "<T extends Number, U extends java.util.List<T>>";
        // verifySyntax runs before getSimpleGenericityChain because string concatenation is
        // evaluated left to right, so the chain printed is the one left by this check; on success
        // verifySyntax returns -1.
        System.out.println(good + " -> " + syntax.verifySyntax(good) + " " + syntax.getSimpleGenericityChain());
        String bad = "<T, U extends V>";
        // V was never declared, so this prints an error position (14, the index of V) and the
        // matching message.
        System.out.println(bad + " -> " + syntax.verifySyntax(bad) + " " + syntax.getErrorMessage());

        Box b = new Box("b", new Rectangle(200, 10, 50, 50), List.of());
        Box a = new Box("a", new Rectangle(10, 10, 50, 50), List.of());
        Box c = new Box("c", new Rectangle(10, 100, 50, 50), List.of());
        Box parent = new Box("parent", new Rectangle(0, 0, 300, 80), List.of(b, a));
        // YXStructuredOrder sorts each level on its own and lists a parent's children right after
        // it: parent at y=0 comes before c at y=100, and a and b share y=10, so x decides, a at 10
        // before b at 200.
        SortRectangles<Box> sorter = new SortRectangles<>(SortRectangles.OrderAlgorithm.YXStructuredOrder,
                new SortRectangles.RectangleProviderAdapter<Box>() {
                    public Rectangle getBounds(Box box) {
                        return box.bounds();
                    }

                    public Collection<Box> getChildren(Box box) {
                        return box.children();
                    }
                });
        System.out.println("sorted: " + sorter.sortComponents(List.of(c, parent)));

        // Map.of cannot hold nulls, so secondDetail is left out entirely and only one detail is
        // read.
        Map<String, Object> message = Map.of("index", 2, "action", "filter",
                "detail", Map.of("comparison", "StartsWith", "value", "Ab"));
        FilterMessageReader reader = new FilterMessageReader(message);
        // The index becomes the column number and the action and comparison strings become enum
        // constants; with no value reader given, "Ab" comes back unchanged.
        System.out.println("filter: column " + reader.getColumnIndex() + ", " + reader.getFilterAction() + ", "
                + reader.getFilterRequest().getDetail().getComparisonType() + " " + reader.getFilterRequest().getDetail().getValue()
                + ", valid " + reader.isValidRequest());
    }
}
