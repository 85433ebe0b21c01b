package pager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * ViewPager adapter which allows you to cache your created items and access
 * the current item.
 *
 * @param <T> base type of your adapter item.
 */
public abstract class CachingPagerAdapter<T> extends PagerAdapter {

  /**
   * Cache holding all views.
   */
  public SparseArray<T> cache = new SparseArray<T>();

  /**
   * Holds whatever attachItem last returned; null until setPrimaryItem first runs.
   */
  public T current;

  /**
   * Allows you to attach your item to the given {@link ViewPager} container.
   *
   * @param container The ViewPager container to which the item should be attached.
   * @param position  The item position to attach.
   * @return The attached item.
   */
  public abstract T attachItem(final ViewGroup container, final int position);

  /**
   * Allows you to create a new instance of your item.
   *
   * @param container The parent container.
   * @param position  The item position to create.
   * @return The created item instance.
   */
  public abstract T createItem(final ViewGroup container, final int position);

  /**
   * Checks if the page item with the given position is cached.
   *
   * @param position The item position.
   * @return If it is cached it returns true; otherwise false.
   */
  public boolean isCached(int position) {
    // A position counts as cached only while a non-null item is stored for it.
    return this.cache.get(position) != null;
  }

  /**
   * Attaches the item at the given position and keeps it as the primary item.
   *
   * @see #PagerAdapter.setPrimaryItem(ViewGroup, int, Object)
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setPrimaryItem(final ViewGroup container, final int position,
      final Object object) {
    // Runs on every primary-item change, so attachItem must tolerate repeated calls for an already
    // attached position. The object argument is not used.
    T attachedItem = attachItem(container, position);
    this.current = attachedItem;
  }

  /**
   * @return The adapter's primary item.
   */
  public T getCurrent() {
    return this.current;
  }
}
