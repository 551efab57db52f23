package androidx.recyclerview.widget;

import com.torvirel.adrenox.common.thrillophilia.activities.ActivityObserver;
import com.torvirel.adrenox.common.thrillophilia.activities.MostVisitedPlacesListActivity;
import com.torvirel.adrenox.common.thrillophilia.models.Attractions;

/**
 * Scroll listener of the app's lists; kind picks the list. Kind 2 (the attractions list): when the
 * list is scrolled to its end, the next page is requested, unless one is loading or the last page
 * is shown. ActivityObserver kind 0 appends the page.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public PagingScrollListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 2) {
            MostVisitedPlacesListActivity activity = (MostVisitedPlacesListActivity) target;
            Attractions shown = activity.attractions;
            if (dy <= 0 || recyclerView.canScrollVertically(1) || activity.loader.showing || shown == null
                    || shown.searchMeta == null || shown.searchMeta.totalPageCount == null
                    || activity.page >= shown.searchMeta.totalPageCount) {
                return;
            }
            activity.page = activity.page + 1;
            activity.showLoader();
            activity.viewModel.getAttractions(activity.placeLocation, activity.page, activity.sortBy, activity)
                    .observe(activity, new ActivityObserver(activity, 0));
        }
    }
}
