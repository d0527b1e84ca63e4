package fr.veldafen.tools.sort;

import fr.veldafen.internaltools.lang.TypeUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *
 * This class provides algorithms to sort rectangles
 *
 */
public class SortRectangles<T> implements Serializable {

    /**
     * Rectangle provider,
     * This provider must handle the rectangles and their hierarchy.
     */
    IRectangleProvider<T> rectangleProvider;
    /**
     * Order algorithm of the rectangle sort
     */
    OrderAlgorithm orderAlgorithm;
    /**
     * Used in case of : YBottomXBasicOrder , YBottomXStructuredOrder
     */
    boolean yBottom;

    /**
     * This enum contain the algorithm which can be used for the rectangle sort
     */
    public static enum OrderAlgorithm implements TypeUtils.EnumDefaultValueProvider<OrderAlgorithm> {
        /**
         * The Rectangles are completely unsorted (default value)
         */
        None,
        /**
         * This algorithm sort the rectangles by order of reading (from left to right and from top to bottom)
         * even if the rectangles are independent.
		 *  <br><br>
		 *  <table border="1" cellspacing="0" cellpadding="0" width="30%">
		 *  <tr>
		 *  <td>
		 *  <center> <b> INPUT </b></center>
		 *  </td>
		 *  <td>
		 *  <center> <b> OUTPUT </b></center>
		 *  </td>
		 *  <tr>
		 *  <td>
		 *  <pre><code>
		 *  +------------------------------+
		 *  |  +-----+                     |
		 *  |  | "a" |           +-----+   |
		 *  |  +-----+           | "b" |   |
		 *  |                    +-----+   |
		 *  |         (parent)             |
		 *  +------------------------------+
		 *  </code></pre>
		 *  </td>
		 *  <td>
		 *  <pre><code>
		 *  a --> b
		 *  </code></pre>
		 *  </td>
		 *  </tr>
		 *  </table> <br><br>
         */
        YXBasicOrder,
        /**
         * This algorithm sort the rectangles by order of reading (from left to right and from top to bottom)
         * But also sort the rectangles which are in the same parent at first before to sort the rectangles by order of reading.
		 *  <br><br>
		 *  <table border="1" cellspacing="0" cellpadding="0" width="30%">
		 *  <tr>
		 *  <td>
		 *  <center> <b> INPUT </b></center>
		 *  </td>
		 *  <td>
		 *  <center> <b> OUTPUT </b></center>
		 *  </td>
		 *  <tr>
		 *  <td>
		 *  <pre><code>
		 *  +------------------------------+
		 *  |  +-----+                     |
		 *  |  | "a" |           +-----+   |
		 *  |  +-----+           | "b" |   |
		 *  |                    +-----+   |
		 *  |         (parent)             |
		 *  +------------------------------+
		 *  </code></pre>
		 *  </td>
		 *  <td>
		 *  <pre><code>
		 *  a --> b
		 *  </code></pre>
		 *  </td>
		 *  </tr>
		 *  </table> <br><br>
         */
        YXStructuredOrder,
        /**
         * (The algorithm is identical to YXBasicOrder algorithm but the rectangles are compare by bottom left position.)
         * <br>
         * This algorithm sort the rectangles by order of reading (from left to right and from top to bottom)
         * even if the rectangles are independent.
		 *  <br><br>
		 *  <table border="1" cellspacing="0" cellpadding="0" width="30%">
		 *  <tr>
		 *  <td>
		 *  <center> <b> INPUT </b></center>
		 *  </td>
		 *  <td>
		 *  <center> <b> OUTPUT </b></center>
		 *  </td>
		 *  <tr>
		 *  <td>
		 *  <pre><code>
		 *  +------------------------------+
		 *  |  +-----+                     |
		 *  |  | "a" |           +-----+   |
		 *  |  +-----+           | "b" |   |
		 *  |                    +-----+   |
		 *  |         (parent)             |
		 *  +------------------------------+
		 *  </code></pre>
		 *  </td>
		 *  <td>
		 *  <pre><code>
		 *  a --> b
		 *  </code></pre>
		 *  </td>
		 *  </tr>
		 *  </table>   <br><br>
         */
        YBottomXBasicOrder,
        /**
         * (The algorithm is identical to YXStructuredOrder algorithm but the rectangles are compare by bottom left position.)
         * <br>
         * This algorithm sort the rectangles by order of reading (from left to right and from top to bottom)
         * But also sort the rectangles which are in the same parent at first before to sort the rectangles by order of reading.
		 *  <br><br>
		 *  <table border="1" cellspacing="0" cellpadding="0" width="30%">
		 *  <tr>
		 *  <td>
		 *  <center> <b> INPUT </b></center>
		 *  </td>
		 *  <td>
		 *  <center> <b> OUTPUT </b></center>
		 *  </td>
		 *  <tr>
		 *  <td>
		 *  <pre><code>
		 *  +------------------------------+
		 *  |  +-----+                     |
		 *  |  | "a" |           +-----+   |
		 *  |  +-----+           | "b" |   |
		 *  |                    +-----+   |
		 *  |         (parent)             |
		 *  +------------------------------+
		 *  </code></pre>
		 *  </td>
		 *  <td>
		 *  <pre><code>
		 *  a --> b
		 *  </code></pre>
		 *  </td>
		 *  </tr>
		 *  </table>   <br><br>
         */
        YBottomXStructuredOrder,
        /**
         * This algorithm regroups together the rectangles which are connected to the each others horizontally and
         * vertically, and the groups which are exclusive are sorted as follow: <br>
		 * <ul>
		 *  <li> The rectangles are sorted by order of reading (from left to right and from top to bottom). </li>
		 *  <li> If a group contains one rectangle or only exclusive groups, the algorithm sort the rectangles or groups on order of reading. </li>
		 *  <li> If the group don't contains only one rectangle and groups which have only one rectangle, the algorithm returns to
		 *         the second step with the group (and forgets to regroup the rectangles which are connected separately). </li>
		 * </ul> <br><br>
		 * The algorithm always sort each group of exclusive rectangles or groups from top to bottom and left to right.
		 * <br><br>
		 *  <table border="1" cellspacing="0" cellpadding="0" width="30%">
		 *  <tr>
		 *  <td>
		 *  <center> <b> INPUT </b></center>
		 *  </td>
		 *  <td>
		 *  <center> <b> OUTPUT </b></center>
		 *  </td>
		 *  <tr>
		 *  <td>
		 *  <pre><code>
		 *    +---------------------------------------------------------+
		 *    |                                                         |
		 * +---------+    +----------+                                  |
		 * |    "a1" |	  | "b3" "b4"|                                  |
		 * | "a2" "a3"    | "b1" "b2"|                       +----------------+
		 * |    "a4" |    +----------+	                    | "c1"           |
		 * +---------+	                                    |           "c2" |
		 *      	                                        +----------------+
		 *  +---------------------+
		 *  | "d1"                |         +-----+
		 *  |              "d2"   |         | "e" |
		 *  +---------------------+         +-----+
		 *  </code></pre>
		 *  </td>
		 *  <td>
         *  <pre><code>
		 * +-----------------------------------------------------+ <br>
		 * | +-------+       +-------+         +-------+       | <br>
		 * | | a1 ---|-----&gt;|       |        &gt;|       |       | <br>
		 * | +-------+ +-------+    |  +-----&gt;|  c1   |       | <br>
		 * |  |         |	       +--+        |       +---+   | <br>
		 * |  |  a2 --&gt;|  b3     |           |  c2 --&gt;| e |   | <br>
		 * |  |         +-----------+           +-------+---+   | <br>
		 * |  +----&gt;|  b4 --&gt;+ | <br>
		 * |            +-----------+                           | <br>
		 * |  +-----------+                  	                 | <br>
		 * |  |  a3 --&gt;  |                  	                 | <br>
		 * |  |           +---------+        	                 | <br>
		 * |  +---------&gt;|  b1 --&gt; |        	                 | <br>
		 * |              |      |  	                         | <br>
		 * |  +-----------+---------|--------+                 | <br>
		 * |  |                     |        |                 | <br>
		 * |  |       a4 --&gt;+---------+     |                 | <br>
		 * |  |             ---&gt;|  b2 |     |                 | <br>
		 * |  |                   |     |     |                 | <br>
		 * |  +-------------------+---------+ |                 | <br>
		 * +-----------------------------------------------------+ <br>
		 *                                                         <br>
		 *  +--------+---+ <br>
		 *  | d1 --&gt;| e | <br>
		 *  +--------+---+ <br>
		 *  </code></pre>
		 *  </td>
		 *  </tr>
		 *  </table>
		 *
         */
        SlicedStructuredOrder;

        /**
         * This method returns the default value of the algorithm
         */
        public OrderAlgorithm defaultValue() {
            // With None, components keep their input order at every level.
            return None;
        }
    }

    /**
     * This class inherits of the Rectangle provider.
     * It's used to don't implement each methods of the class.
     */
    public static abstract class RectangleProviderAdapter<T> implements IRectangleProvider<T> {

        /**
         * This method returns the position of the component
         */
        public Point getPosition(T component) {
            // Top-left corner of the bounds. getLocation returns a new Point, so the sorters may
            // change it.
            return getBounds(component).getLocation();
        }

        /**
         * This method returns a list of children of the component
         * (The components which belongs of his hierarchy)
         */
        public Collection<T> getChildren(T component) {
            // Null means no children. Every caller accepts null except when childrenAlreadySorted
            // is true, which needs a List.
            return null;
        }

        /**
         * This method indicate if the children of the component are already sorted
         */
        public boolean childrenAlreadySorted(T component) {
            // False lets the chosen algorithm sort the children.
            return false;
        }

        /**
         * This method indicate if the component is sortable
         */
        public boolean isSortable(T component) {
            return true;
        }

        /**
         * This method indicate if the component should be kept after the sort
         */
        public boolean isKept(T component) {
            return true;
        }
    }

    /**
     * This interface must be implemented by provider class
     *
     */
    public static interface IRectangleProvider<T> {

        /**
         * This method returns the component bounds
         */
        public Rectangle getBounds(T component);

        /**
         * This method returns the position of the component
         */
        public Point getPosition(T component);

        /**
         * This method returns a list of children of the component
         * (The components which belongs of his hierarchy)
         */
        public Collection<T> getChildren(T component);

        /**
         * This method indicate if the children of the component are already sorted
         */
        public boolean childrenAlreadySorted(T component);

        /**
         * This method indicate if the component is sortable
         */
        public boolean isSortable(T component);

        /**
         * This method indicate if the component should be kept after the sort
         */
        public boolean isKept(T component);
    }

    /**
     * initializes the sort of the rectangles
     *
     * @param orderAlgorithm define the algorithm of the sort
     * @param rectangleProvider provide method to get all informations about the components to sort
     */
    public SortRectangles(OrderAlgorithm orderAlgorithm, IRectangleProvider<T> rectangleProvider) {
        this.rectangleProvider = rectangleProvider;
        this.orderAlgorithm = orderAlgorithm;
        // Only the two YBottom algorithms compare by y plus height. Every other algorithm,
        // including a null one, uses the plain position.
        yBottom = (orderAlgorithm == OrderAlgorithm.YBottomXBasicOrder || orderAlgorithm == OrderAlgorithm.YBottomXStructuredOrder);
    }

    /**
     * Returns the kept unsortable components of the whole hierarchy first, then the sortable ones
     * in the order of the chosen algorithm. The collection must not be null, because
     * unsortableComponents iterates it directly.
     */
    public List<T> sortComponents(Collection<T> components) {
        List<T> sortedComponents = new ArrayList<T>();

        sortedComponents.addAll(unsortableComponents(components));

        Collection<T> sortableComponents = sortableComponents(components);

        // A null algorithm is stored as None for this and all later calls.
        if (orderAlgorithm == null) {
            orderAlgorithm = OrderAlgorithm.None;
        }
        switch (orderAlgorithm) {
            case YXBasicOrder:
            case YBottomXBasicOrder:
                sortedComponents.addAll(yxBasicSortSortableComponents(sortableComponents));
                break;
            case YXStructuredOrder:
            case YBottomXStructuredOrder:
                sortedComponents.addAll(yxStructuredSortSortableComponents(sortableComponents));
                break;
            case SlicedStructuredOrder:
                sortedComponents.addAll(slicedSortSortableComponents(sortableComponents));
                break;
            case None:
                sortedComponents.addAll(noneSortSortableComponents(sortableComponents));
                break;
        }

        return sortedComponents;
    }

    /**
     * This method verify if the two list contains the same components and have crossed to compare if both lists contains the same components
     */
    public boolean verifySortAlgorithm(Collection<T> components, List<T> sortedComponents) {
        // Compares only counts and membership against the kept components of the whole hierarchy;
        // order is not checked. Empty or null on both sides counts as a match.
        List<T> unsortedComponents = keptComponents(components);
        if (unsortedComponents == null || unsortedComponents.size() == 0) {
            if (sortedComponents == null || sortedComponents.size() == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (sortedComponents == null) {
                return false;
            } else {
                if (unsortedComponents.size() != sortedComponents.size()) {
                    return false;
                } else {
                    // With equal sizes, kept [a, b] against sorted [b, a] passes.
                    return unsortedComponents.containsAll(sortedComponents);
                }
            }
        }
    }

    //----------------
    // PRIVATE METHODS
    //----------------
    private Collection<T> sortableComponents(Collection<T> components) {
        // Filters one level only; children are not visited. A null collection gives an empty list,
        // which callers rely on when getChildren returns null.
        List<T> sortableComponents = new ArrayList<T>();
        if (components != null) {
            for (T component : components) {
                if (rectangleProvider.isSortable(component)) {
                    sortableComponents.add(component);
                }
            }
        }
        return sortableComponents;
    }

    /**
     * Same dispatch as sortComponents but without the unsortable prefix. It is used for the
     * children of one component.
     */
    private List<T> sortSortableComponents(Collection<T> components) {
        List<T> sortedComponents = null;
        if (orderAlgorithm == null) {
            orderAlgorithm = OrderAlgorithm.None;
        }
        switch (orderAlgorithm) {
            case YXBasicOrder:
            case YBottomXBasicOrder:
                sortedComponents = yxBasicSortSortableComponents(components);
                break;
            case YXStructuredOrder:
            case YBottomXStructuredOrder:
                sortedComponents = yxStructuredSortSortableComponents(components);
                break;
            case SlicedStructuredOrder:
                sortedComponents = slicedSortSortableComponents(components);
                break;
            case None:
                sortedComponents = noneSortSortableComponents(components);
                break;
        }
        return sortedComponents;
    }

    /**
     * Returns the component, if kept, followed by its sorted subtree. A component that is not kept
     * still contributes its descendants.
     */
    private List<T> sortChildrenSortableComponent(T component) {
        Collection<T> children = rectangleProvider.getChildren(component);
        List<T> sortedComponents = null;
        // Children are taken in provider order and each one is expanded recursively. No isSortable
        // filter is applied, and getChildren must return a non-null List because of the cast.
        if (rectangleProvider.childrenAlreadySorted(component)) {
            sortedComponents = new ArrayList<T>();
            for (T child : (List<T>) children) {
                sortedComponents.addAll(sortChildrenSortableComponent(child));
            }
        } else {
            Collection<T> sortableComponents = sortableComponents(children);
            // Null children leave sortedComponents null, and it is replaced by an empty list
            // below.
            if (children != null) {
                sortedComponents = sortSortableComponents(sortableComponents);
            }
        }
        if (sortedComponents == null) {
            sortedComponents = new ArrayList<T>();
        }
        if (rectangleProvider.isKept(component)) {
            // Index 0 puts the parent ahead of its whole subtree.
            sortedComponents.add(0, component);
        }
        return sortedComponents;
    }

    /**
     * The sorters change the y of this point in place, so a provider should return a Point it does
     * not keep.
     */
    private Point getPosition(T component) {
        return rectangleProvider.getPosition(component);
    }

    private Rectangle getBounds(T component) {
        return rectangleProvider.getBounds(component);
    }

    /**
     * Collects kept components that are not sortable at every level, including those below
     * sortable parents.
     */
    private List<T> unsortableComponents(Collection<T> components) {
        List<T> unsortableComponents = new ArrayList<T>();
        for (T component : components) {
            Collection<T> children = rectangleProvider.getChildren(component);
            if (children != null) {
                unsortableComponents.addAll(unsortableComponents(children));
            }
            if (!rectangleProvider.isSortable(component) && rectangleProvider.isKept(component)) {
                // Inserting at 0 puts each match ahead of everything gathered so far. Unsortable
                // siblings A then B with no children come out as [B, A], and a parent comes before
                // its own children's matches.
                unsortableComponents.add(0, component);
            }
        }
        return unsortableComponents;
    }

    /**
     * This algorithm (BasicOrder with yBottom = false) sorts the rectangles/components according to the placement where are found (from left to right and from top to bottom)
     *
     * INPUT   :  + --------------------------+ <br>
     * | + ---+                   | <br>
     * |        | "a" |           + ---+   | <br>
     * | + ---+           | "b" |   | <br>
     * |                  + ---+   | <br>
     * |          (parent)       | <br>
     * + --------------------------+ <br>
     *
     * OUTPUT : a <br>
     * b                  <br>
     *
     */
    private List<T> yxBasicSortSortableComponents(Collection<T> sortableComponents) {
        // One flat list serves every level. Children are inserted by position among all
        // components, so the hierarchy is not kept together.
        List<T> sortedComponents = new ArrayList<T>();
        yxBasicSortSortableComponents(sortableComponents, sortedComponents);
        return sortedComponents;
    }

    private void yxBasicSortSortableComponents(Collection<T> sortableComponents, List<T> sortedComponents) {
        for (T component : sortableComponents) {
            Point pos = getPosition(component);
            if (yBottom) {
                Rectangle rect = getBounds(component);
                // The key is the bottom edge, y plus height, so a rectangle at y=100 with height 20
                // sorts as if it were at y=120.
                pos.y += rect.height;
            }
            int index;
            // A component that is not kept is left out, but its sortable children are still placed
            // below.
            if (rectangleProvider.isKept(component)) {
                for (index = 0; index < sortedComponents.size(); index++) {
                    T testComponent = sortedComponents.get(index);
                    Point testPos = getPosition(testComponent);
                    if (yBottom) {
                        Rectangle rect = getBounds(testComponent);
                        testPos.y += rect.height;
                    }
                    // The comparison is strict, so a component at the same position as one already
                    // placed goes after it and ties keep input order.
                    if (pos.y < testPos.y || (pos.y == testPos.y && pos.x < testPos.x)) {
                        break;
                    }
                }
                sortedComponents.add(index, component);
            }
            // Continue sort with children
            Collection<T> children = rectangleProvider.getChildren(component);
            // A null from getChildren gives an empty collection here, which ends the recursion.
            // childrenAlreadySorted is not consulted by this algorithm.
            Collection<T> childrenSortableComponents = sortableComponents(children);
            yxBasicSortSortableComponents(childrenSortableComponents, sortedComponents);
        }
    }

    /**
     * Sorts this level by position, then expands each component so that every subtree stays
     * directly after its parent and is sorted by the same algorithm.
     */
    private List<T> yxStructuredSortSortableComponents(Collection<T> sortableComponents) {
        // Components that are not kept are positioned here too; they are dropped only when
        // expanded.
        List<T> prelist = new ArrayList<T>(sortableComponents.size());
        for (T component : sortableComponents) {
            Point pos = getPosition(component);
            if (yBottom) {
                Rectangle rect = getBounds(component);
                pos.y += rect.height;
            }
            int index;
            for (index = 0; index < prelist.size(); index++) {
                T testComponent = prelist.get(index);
                Point testPos = getPosition(testComponent);
                if (yBottom) {
                    Rectangle rect = getBounds(testComponent);
                    testPos.y += rect.height;
                }
                if (pos.y < testPos.y || (pos.y == testPos.y && pos.x < testPos.x)) {
                    break;
                }
            }
            prelist.add(index, component);
        }
        List<T> sortedComponents = new ArrayList<T>();
        for (T component : prelist) {
            sortedComponents.addAll(sortChildrenSortableComponent(component));
        }

        return sortedComponents;
    }

    /**
     * This algorithm (NoneOrder) sorts the rectangles/components according to the placement where are found in the same collection
     *
     * INPUT  : + ---------------------------------------------------------+ <br>
     * |                                                         | <br>
     * |+ ---------+			                                     | <br>
     * ||   "a1" 	|		                                            | <br>
     * || "a2" "a3"|		                                            | <br>
     * ||    "a4" 	|		                                                | <br>
     * ||         	|		                                                | <br>
     * |+ ---------+			                                     | <br>
     * |                                                         | <br>
     * |                                                         | <br>
     * |     +------------+			                                | <br>
     * |     | "b3" "b4"  |		                                    | <br>
     * |     | "b1" "b2"  |		                                    | <br>
     * | 	 |    			|		                                    | <br>
     * |     +------------+			                                | <br>
     * |               	+ ------------------+                  | <br>
     * |                     | "d1"              |                   | <br>
     * |              "d2"   |                   |                   | <br>
     * |			     + ------------------+                  | <br>
     * |     + -----+  	                                     | <br>
     * |     |"e"   |		                                     | <br>
     * |                    + ------+       + -----+		     | <br>
     * |                    | "c1"  |		 	| "c2" |		     | <br>
     * | 				    +                    +		     | <br>
     * | 				  	+ ------+	    +------+		     | <br>
     * | 	      		+------------------+ 					     | <br>
     * +---------------------------------------------------------+ <br>
     *
     * OUTPUT : a1 <br>
     * a2 <br>
     * a3 <br>
     * a4 <br>
     * b3 <br>
     * b4 <br>
     * b1 <br>
     * b2 <br>
     * d1 <br>
     * d2 <br>
     * e <br>
     * c1 <br>
     * c2 <br>
     */
    private List<T> noneSortSortableComponents(Collection<T> sortableComponents) {
        // Input order is kept at each level, and each component is followed only by its own
        // subtree.
        List<T> sortedComponents = new ArrayList<T>();
        for (T component : sortableComponents) {
            sortedComponents.addAll(sortChildrenSortableComponent(component));
        }
        return sortedComponents;
    }

    private List<T> slicedSortSortableComponents(Collection<T> sortableComponents) {
        List<T> sortedComponents = new ArrayList<T>();

        // Slicing starts along y. A width and height of -1 mean that axis is not constrained yet,
        // so the first pass checks only the vertical range.
        slices(sortableComponents, sortedComponents, getSlices(sortableComponents, false), false, new Rectangle(0, 0, -1, -1));
        return sortedComponents;
    }

    /**
     * Depth first, with children before their parent; null gives an empty list. Non-sortable kept
     * components are included, matching what sortComponents returns.
     */
    private List<T> keptComponents(Collection<T> components) {
        List<T> keptComponents = new ArrayList<T>();
        if (components == null) {
            return keptComponents;
        }
        for (T component : components) {
            keptComponents.addAll(keptComponents(rectangleProvider.getChildren(component)));
            if (rectangleProvider.isKept(component)) {
                keptComponents.add(component);
            }
        }
        return keptComponents;
    }
// TODO what to do of components out of a slice ? (now you can have some components that are added in slices but also some that are not)
// TODO or the case of some components that are exactly included in a slice but are displayed just after the end of the slice

    private List<Integer> getSlices(Collection<T> components, boolean horizontal) {
        // Builds a flat ascending list [begin0, end0, begin1, end1, ...] of merged ranges along y,
        // or along x when horizontal. Ranges that overlap or touch are merged, and a gap of at
        // least one unit keeps them apart. For y ranges [0,10], [20,30] and then [5,25], the list
        // goes from [0,10] to [0,10,20,30] to [0,30]. Empty input gives an empty list.
        List<Integer> slices = new ArrayList<Integer>();
        for (T component : components) {
            Rectangle compBounds = getBounds(component);
            int begin;
            int size;
            if (horizontal) {
                begin = compBounds.x;
                size = compBounds.width;
            } else {
                begin = compBounds.y;
                size = compBounds.height;
            }
            boolean insert = true;
            boolean enlargeBegin = false;
            boolean enlargeEnd = false;
            int fusion = 0;
            int index = 0;
            // index always points at the begin of a pair, so index + 1 is its end.
            while (index < slices.size()) {
                // We verify if there is an intervale between a list item
                if (begin + size < slices.get(index)) {
                    insert = true;
                    break;
                }
                // We verify if an item belong to the intervale
                if (begin >= slices.get(index) && begin + size <= slices.get(index + 1)) {
                    insert = false;
                    break;
                }
                // We verify if an item belong to an intervale outside the intervale that have been traveled
                if (begin > slices.get(index + 1)) {
                    // A begin equal to this end is not skipped, so touching ranges fall through to
                    // merging.
                    index += 2;
                    continue;
                }
                // There is an intervale, and we verify if we can fuse the item with that intervale
                insert = false;
                int intervalle = 2;
                // Counts the following ranges whose begin is reached by the new end. Each one adds
                // 2 to fusion, the number of entries to remove.
                while (index + intervalle < slices.size() && begin + size >= slices.get(intervalle + index)) {
                    intervalle += 2;
                    fusion += 2;
                }
                if (begin < slices.get(index)) {
                    enlargeBegin = true;
                }
                // Compared with the end of the last range being merged, not the first.
                if (begin + size > slices.get(index + fusion + 1)) {
                    enlargeEnd = true;
                }
                break;
            }
            // add the interval
            if (insert) {
                // The end is added first so that the begin, inserted at the same index, lands in
                // front of it. When the loop runs out, index equals the size and the pair is
                // appended.
                slices.add(index, begin + size);
                slices.add(index, begin);
            }
            // enlarge begin
            if (enlargeBegin) {
                slices.set(index, begin);
            }
            // fusion intervale
            if (fusion != 0) {
                for (int r = 0; r < fusion; r++) {
                    // Removing at index + 1 repeatedly drops the current end and every swallowed
                    // pair while keeping this range's begin. With new [5,25], [0,10,20,30] becomes
                    // [0,30].
                    slices.remove(index + 1);
                }
            }
            // enlarge end
            if (enlargeEnd) {
                // Applied after the removal, so index + 1 is now the end of the merged range.
                slices.set(index + 1, begin + size);
            }
        }
        return slices;
    }

    /**
     *
     * @param parentSlices Size and position of the parent horizontal or vertical slices
     * @param sortedComponents Contains sorted components, the components provide by the method are added in sortedComponents
     * @param parentComponents list of components that belongs to the same parent
     * @param horizontal true if the slices are horizontal
     */
    private void slices(Collection<T> parentComponents, List<T> sortedComponents, List<Integer> parentSlices, boolean horizontal, Rectangle parentRectangle) {
        // Slices are visited in ascending order, so output runs top to bottom, then left to right
        // inside each band, alternating the axis at each level.
        for (int index = 0; index < parentSlices.size(); index += 2) {
            // The child keeps the parent's extent on the other axis; only the sliced axis is
            // replaced.
            Rectangle childRectangle = new Rectangle(parentRectangle);
            if (horizontal) {
                childRectangle.x = parentSlices.get(index);
                childRectangle.width = parentSlices.get(index + 1) - parentSlices.get(index);
            } else {
                childRectangle.y = parentSlices.get(index);
                childRectangle.height = parentSlices.get(index + 1) - parentSlices.get(index);
            }
            List<T> childrenComponents = new ArrayList<T>();

            for (T component : parentComponents) {
                Rectangle compBounds = getBounds(component);
                // A component is taken only if it lies fully inside the child rectangle, and -1 in
                // width or height skips that axis. Edges lying on the slice boundary count as
                // inside.
                if (childRectangle.width != -1 && (compBounds.x < childRectangle.x || compBounds.x + compBounds.width > childRectangle.x + childRectangle.width)
                        || childRectangle.height != -1 && (compBounds.y < childRectangle.y || compBounds.y + compBounds.height > childRectangle.y + childRectangle.height)) {
                } else {
                    childrenComponents.add(component);
                }
            }

            // A single component ends the slicing and is emitted with its sorted subtree.
            if (childrenComponents.size() == 1) {
                sortedComponents.addAll(sortChildrenSortableComponent(childrenComponents.get(0)));
            } else if (childrenComponents.size() > 1) {
                List<Integer> childrenSlices = getSlices(childrenComponents, !horizontal);
                // A single range along the other axis means the components cannot be separated, so
                // position order is used instead.
                if (childrenSlices.size() <= 2) {
                    // Nothing to sort
                    sortedComponents.addAll(yxStructuredSortSortableComponents(childrenComponents));
                } else if (parentRectangle.equals(childRectangle)) {
                    // A sub slice is equal to the parent slice (Can happen if all rectanglesSorted are in the same slices)
                    sortedComponents.addAll(yxStructuredSortSortableComponents(childrenComponents));
                } else {
                    // Recursion always alternates the axis. The equality check above stops it once
                    // a slice no longer shrinks.
                    slices(childrenComponents, sortedComponents, childrenSlices, !horizontal, childRectangle);
                }
            }
        }
    }
}
