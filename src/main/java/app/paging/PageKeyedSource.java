package app.paging;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import background.AlbumImagesQuery;
import app.model.SnapImage;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Pages are keyed by the offset of their first row, starting at 0; each load asks the loader for
 * loadSize items at that offset (a prepend for the rows just before it).
 */
public final class PageKeyedSource extends PagingSource<Integer, SnapImage> {
  public final Function2<Integer, Integer, List<SnapImage>> loader;

  public PageKeyedSource(AlbumImagesQuery loader) {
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
    if (params instanceof PagingSource.LoadParams.Prepend) {
      loadSize = Math.min(loadSize, page);
      page -= loadSize;
    }
    List<SnapImage> data = loader.invoke(loadSize, page);
    Integer prev = null;
    if (page > 0) {
      prev = page;
    }
    Integer next = null;
    // An empty result ends paging forward; a short but non-empty page still offers a next key.
    if (!data.isEmpty()) {
      next = page + data.size();
    }

    Intrinsics.checkNotNullParameter(data, "data");
    // item counts before and after the page are left undefined
    return new PagingSource.LoadResult.Page(data, prev, next, Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  @Override
  public final Integer getRefreshKey(PagingState<Integer, SnapImage> state) {
    Integer anchorPosition = state.getAnchorPosition();
    if (anchorPosition != null) {
      int intValue = anchorPosition.intValue();
      // Refresh resumes at the first row of the anchor's own page, which is its prevKey.
      PagingSource.LoadResult.Page<Integer, SnapImage> anchorPage = state.closestPageToPosition(intValue);
      if (anchorPage != null) {
        Integer prevKey = anchorPage.getPrevKey();
        if (prevKey != null) {
          return prevKey.intValue();
        }
      }

      // The first page has no prevKey, so its nextKey minus its size is used instead.
      anchorPage = state.closestPageToPosition(intValue);
      if (anchorPage != null) {
        Integer nextKey = anchorPage.getNextKey();
        if (nextKey != null) {
          return nextKey.intValue() - anchorPage.getData().size();
        }
      }
    }

    return null;
  }
}
