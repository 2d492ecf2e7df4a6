package app.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.background.BackgroundTask;
import app.model.SnapImage;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Pages are keyed by page number starting at 0; each load asks the loader for loadSize items at
 * offset loadSize * page.
 */
public final class PageKeyedSource extends PagingSource<Integer, SnapImage> {
  public final Function2<Integer, Integer, List<SnapImage>> loader;

  public PageKeyedSource(BackgroundTask loader) {
    this.loader = (Function2<Integer, Integer, List<SnapImage>>) (Function2) loader;
  }

  @Override
  public final Object load(PagingSource.LoadParams params, Continuation continuation) {
    Integer key = (Integer)params.getKey();
    int page = 0;
    if (key != null) {
      page = key.intValue();
    }

    int loadSize = params.getLoadSize();
    // Offset grows with the requested size, so a larger first load shifts later offsets: page 2
    // with loadSize 20 reads from item 40.
    List<SnapImage> data = loader.invoke(loadSize, loadSize * page);
    Integer prev = null;
    if (page > 0) {
      prev = page - 1;
    }
    Integer next = null;
    // An empty result ends paging forward; a short but non-empty page still offers a next key.
    if (!data.isEmpty()) {
      next = page + 1;
    }

    Intrinsics.checkNotNullParameter(data, "data");
    // item counts before and after the page are left undefined
    return new PagingSource.LoadResult.Page(data, prev, next, Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  @Override
  public final Object getRefreshKey(PagingState state) {
    Integer anchorPosition = state.getAnchorPosition();
    if (anchorPosition != null) {
      int intValue = anchorPosition.intValue();
      // Refresh resumes at the anchor's own page, derived from its neighbour key: prevKey 3 gives
      // page 4.
      PagingSource.LoadResult.Page<Integer, SnapImage> anchorPage = state.closestPageToPosition(intValue);
      if (anchorPage != null) {
        Integer prevKey = anchorPage.getPrevKey();
        if (prevKey != null) {
          return prevKey.intValue() + 1;
        }
      }

      // The first page has no prevKey, so its nextKey minus one is used instead.
      anchorPage = state.closestPageToPosition(intValue);
      if (anchorPage != null) {
        Integer nextKey = anchorPage.getNextKey();
        if (nextKey != null) {
          return nextKey.intValue() - 1;
        }
      }
    }

    return null;
  }
}
