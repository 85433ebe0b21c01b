package app.navi;

/** A simple dynamic array/list of 16-bit short integers with direct access to
 * the underlying array. */
public final class ShortList {

  public boolean growable = true;
  public int size;
  public short[] elements = new short[16];

  public ShortList() {
    this((byte) 0);
  }

  public ShortList(byte ignored) {}

  /**
   * Copies only the live elements, and no more than the new array holds.
   */
  private short[] grow(int newhint) {
    short[] array = new short[newhint];
    System.arraycopy(elements, 0, array, 0, Math.min(size, array.length));
    elements = array;
    return elements;
  }

  public final void add(short element) {
    short[] a = elements;
    if (size == a.length) {
      // 75% growth, e.g. 16 -> 28. The floor of 8 covers a zero-length array.
      a = grow(Math.max(8, (int) (size * 1.75f))); // grow by 75%
    }
    a[size++] = element;
  }

  /** Ensure elements can hold at least {@code size + param} values. If
   * necessary, re-allocate the underlying array to meet this requirement.
   * @return the underlying array of elements */
  public final short[] ensureCapacity(int param) {
    int minCapacity = size + param;
    if (minCapacity > elements.length) {
      // Grows to exactly the requested capacity, not by 75%, with a floor of 8.
      grow(Math.max(8, minCapacity));
    }
    return elements;
  }

  public final short get(int index) {
    // Only the upper bound is checked. A negative index throws ArrayIndexOutOfBoundsException from
    // the array access.
    if (index >= size)
      throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
    return elements[index];
  }

  @Override
  public final int hashCode() {
    // The hash is constant, so lists that are equal always share a hash code.
    return 42;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof ShortList))
      return false;
    ShortList other = (ShortList) o;
    if (size != other.size)
      return false;

    short[] a = elements, a2 = other.elements;
    // Only the first size entries are compared, so spare capacity never affects equality.
    for (int i = 0, n = size; i < n; i++) {
      if (a[i] != a2[i])
        return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    if (size == 0)
      return "[]";
    short[] a = elements;

    StringBuilder sb = new StringBuilder(32);
    sb.append('[');
    sb.append(a[0]);
    for (int i = 1; i < size; i++) {
      sb.append(", ");
      sb.append(a[i]);
    }
    sb.append(']');
    return sb.toString();
  }
}
