package pager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Content view <code>ViewPager</code> adapter.
 */
public abstract class ViewPagerAdapter extends CachingPagerAdapter<View> {

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final View view = this.createItem(container, position);
    cache.put(position, view);
    return view;
  }

  @Override
  public View attachItem(ViewGroup container, int position) {
    // The tag marks a view already added to the container, so repeated setPrimaryItem calls for
    // one position add it only once.
    View result = container.findViewWithTag(this.tagFor(position));
    if (result == null) {
      // Requires instantiateItem to have cached this position first. After attaching, the view
      // leaves the cache, so isCached then reports false.
      result = cache.get(position);
      result.setTag(this.tagFor(position));
      container.addView(result);
      cache.remove(position);
    }
    return result;
  }

  /**
   * Called to remove the page at <code>position</code> from the given <code>container</code>.
   * <p/>
   * This method is empty by default because your attached item might be
   * reused for further attaching, so you probably don't want to remove it.
   *
   * @see #PagerAdapter.destroyItem(ViewGroup, int, Object)
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself, so identity is enough.
    return view == object;
  }

  private String tagFor(int position) {
    return String.format("Attach #%d to ViewPager", position);
  }
}
