/*
 * Tests the rectangle sorter on small hierarchies of Box components, which it reads only through
 * one shared provider. Every result is a flat list of kept components with children included.
 * verifySortAlgorithm checks that each result holds the expected components, in any order. The
 * cases cover each order algorithm and band merging in the sliced order. They also cover
 * unsortable components placed first, unkept components replaced by their children, and children
 * whose given order is kept.
 */
package fr.veldafen.tools.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.veldafen.tools.sort.SortRectangles.OrderAlgorithm;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class SortRectanglesTest {

    /** A caller's component: a name, bounds, children and the flags its provider reports. */
    static class Box {
        final String name;
        final Rectangle bounds;
        final List<Box> children;
        /**
         * These flags are mutable so a test can change them between sort calls.
         */
        boolean sortable = true;
        boolean kept = true;
        boolean childrenSorted = false;

        Box(String name, int x, int y, int width, int height, Box... children) {
            this.name = name;
            this.bounds = new Rectangle(x, y, width, height);
            this.children = Arrays.asList(children);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * getChildren returns null for a leaf rather than an empty list, so every sort here also
     * checks that the sorter treats null as no children.
     */
    static final SortRectangles.IRectangleProvider<Box> provider = new SortRectangles.RectangleProviderAdapter<Box>() {
        public Rectangle getBounds(Box box) {
            return box.bounds;
        }

        public Collection<Box> getChildren(Box box) {
            return box.children.isEmpty() ? null : box.children;
        }

        public boolean childrenAlreadySorted(Box box) {
            return box.childrenSorted;
        }

        public boolean isSortable(Box box) {
            return box.sortable;
        }

        public boolean isKept(Box box) {
            return box.kept;
        }
    };

    /**
     * Uses a fresh sorter each time and checks that nothing was lost before returning the names as
     * one string for comparison.
     */
    private static String sort(OrderAlgorithm algorithm, Box... components) {
        SortRectangles<Box> sorter = new SortRectangles<>(algorithm, provider);
        List<Box> sorted = sorter.sortComponents(Arrays.asList(components));
        assertTrue(sorter.verifySortAlgorithm(Arrays.asList(components), sorted));
        return sorted.toString();
    }

    @Test
    void eachAlgorithmOrdersTheHierarchy() {
        Box p2 = new Box("p2", 10, 250, 20, 20);
        Box p1 = new Box("p1", 10, 20, 20, 20);
        Box p = new Box("p", 0, 0, 100, 300, p2, p1);
        Box r = new Box("r", 200, 100, 50, 200);
        Box q = new Box("q", 0, 400, 50, 600);

        // None and null both keep the input order, each parent followed by its children in their
        // given order.
        assertEquals("[q, p, p2, p1, r]", sort(OrderAlgorithm.None, q, p, r));
        assertEquals("[q, p, p2, p1, r]", sort(null, q, p, r));
        // The basic order sorts every component together by top edge: p 0, p1 20, r 100, p2 250, q
        // 400.
        assertEquals("[p, p1, r, p2, q]", sort(OrderAlgorithm.YXBasicOrder, q, p, r));
        // Structured orders sort each level separately, with children right after their parent: p
        // 0, r 100, q 400, then p1 20 before p2 250 inside p.
        assertEquals("[p, p1, p2, r, q]", sort(OrderAlgorithm.YXStructuredOrder, q, p, r));
        assertEquals("[p, p1, p2, r, q]", sort(OrderAlgorithm.SlicedStructuredOrder, q, p, r));
        // Compared by the bottom edge, y plus height: p1 40, p2 270, p 300, r 300, q 1000.
        assertEquals("[p1, p2, p, r, q]", sort(OrderAlgorithm.YBottomXBasicOrder, q, p, r));
        // Siblings are compared by bottom edge: p and r tie at 300 and p, with the smaller x, goes
        // first, then q at 1000; inside p, p1 at 40 comes before p2 at 270.
        assertEquals("[p, p1, p2, r, q]", sort(OrderAlgorithm.YBottomXStructuredOrder, q, p, r));
        // Equal tops: the shorter rectangle ends higher, so it comes first.
        Box tall = new Box("tall", 0, 0, 10, 50);
        Box flat = new Box("flat", 100, 0, 10, 10);
        assertEquals("[flat, tall]", sort(OrderAlgorithm.YBottomXBasicOrder, tall, flat));
        assertEquals("[flat, tall]", sort(OrderAlgorithm.YBottomXStructuredOrder, tall, flat));
    }

    @Test
    void slicedOrderReadsMergedBandsColumnByColumn() {
        // y ranges [0,10], [20,30] then [5,25] merge into one band; its columns are read one after the other.
        Box a = new Box("a", 0, 0, 10, 10);
        Box b = new Box("b", 0, 20, 10, 10);
        Box c = new Box("c", 100, 5, 10, 20);

        assertEquals("[a, b, c]", sort(OrderAlgorithm.SlicedStructuredOrder, a, b, c));
        // In reverse, [5,25] is first stretched to [5,30] by b, then to [0,30] by a.
        assertEquals("[a, b, c]", sort(OrderAlgorithm.SlicedStructuredOrder, c, b, a));
        // The plain structured order has no bands, so c with top 5 falls between a at 0 and b at
        // 20.
        assertEquals("[a, c, b]", sort(OrderAlgorithm.YXStructuredOrder, a, b, c));
    }

    @Test
    void unsortableComponentsComeFirstAndUnkeptOnesLeaveOnlyTheirChildren() {
        Box child = new Box("child", 0, 30, 10, 10);
        Box hidden = new Box("hidden", 0, 20, 100, 100, child);
        hidden.kept = false;
        Box u1 = new Box("u1", 0, 0, 10, 10);
        Box u2 = new Box("u2", 0, 5, 10, 10);
        u1.sortable = false;
        u2.sortable = false;
        Box a = new Box("a", 0, 50, 10, 10);

        // The unsortable u1 and u2 come first, u2 ahead of u1 although u1 is earlier in the input
        // and higher. hidden is dropped, but its child is sorted among the rest, 30 before a at
        // 50.
        assertEquals("[u2, u1, child, a]", sort(OrderAlgorithm.YXStructuredOrder, a, u1, hidden, u2));
        assertEquals("[u2, u1, child, a]", sort(OrderAlgorithm.YXBasicOrder, a, u1, hidden, u2));

        SortRectangles<Box> sorter = new SortRectangles<>(OrderAlgorithm.None, provider);
        List<Box> components = Arrays.asList(a, u1, hidden);
        // The expected result has the unkept parent's child in place of the parent, in any order;
        // a null result counts as wrong unless there was nothing to sort.
        assertFalse(sorter.verifySortAlgorithm(components, Arrays.asList(u1, a)));
        assertTrue(sorter.verifySortAlgorithm(components, Arrays.asList(a, child, u1)));
        assertFalse(sorter.verifySortAlgorithm(components, null));
        assertTrue(sorter.verifySortAlgorithm(List.of(), null));
    }

    @Test
    void childrenAlreadySortedKeepTheirOrder() {
        Box right = new Box("right", 100, 0, 10, 10);
        Box left = new Box("left", 0, 0, 10, 10);
        Box parent = new Box("parent", 0, 0, 200, 50, right, left);

        // Unless flagged, children are re-sorted by x, left at 0 before right at 100; once
        // flagged, their list order, right then left, is kept.
        assertEquals("[parent, left, right]", sort(OrderAlgorithm.YXStructuredOrder, parent));
        parent.childrenSorted = true;
        assertEquals("[parent, right, left]", sort(OrderAlgorithm.YXStructuredOrder, parent));
    }
}
