// Stand-in for CombineBitmap's grid layout manager (com.othershe:combinebitmap, not served): places n
// images in a square grid of ceil(sqrt(n)) columns.
package layout;

public class CombineLayoutManager {
    /** The cell rectangles {left, top, right, bottom} for count images in a size x size bitmap. */
    public int[][] cells(int count, int size, int gap) {
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(count)));
        int rows = (count + columns - 1) / columns;
        int cell = (size - gap * (columns + 1)) / columns;
        int top0 = (size - rows * cell - (rows - 1) * gap) / 2;
        int[][] cells = new int[count][];
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int column = i % columns;
            int inRow = Math.min(columns, count - row * columns);
            int left0 = (size - inRow * cell - (inRow - 1) * gap) / 2;
            int left = left0 + column * (cell + gap);
            int top = top0 + row * (cell + gap);
            cells[i] = new int[]{left, top, left + cell, top + cell};
        }
        return cells;
    }
}
