/*
 * Builds the screen that offers the full-version purchases, and hides the offer for each product
 * the user already owns. onCreateView inflates the layout and looks up two products by id from the
 * application. For each product that is purchased, it hides that product's divider and row, which
 * it finds by view tag.
 */
package br.com.elrovo.playerguidelibfree.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.billing.Product;
import br.com.elrovo.playerguidelibfree.R;

@SuppressWarnings({"EmptyCatchBlock", "RedundantSuppression"})
public class BuyFullVersionFragment extends Fragment {

    public static BuyFullVersionFragment newInstance() {
        return new BuyFullVersionFragment();
    }

    // Hides the first view under parent that carries the tag. A missing tag is ignored and any
    // exception is swallowed, so a layout that lacks one of the tags still renders.
    private void hideViewByTag(final View parent, final String tag) {
        try {
            final View view = parent.findViewWithTag(tag);
            if (view != null) view.setVisibility(View.GONE);
        } catch (final Exception e) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_full_version, container, false);
        // Requires the hosting activity's application to be a GameLibApplication; otherwise the
        // cast throws ClassCastException.
        final GameLibApplication application = (GameLibApplication) getActivity().getApplication();
        // Both lookups are used without a null check, so the application must know both product
        // ids.
        final Product productRemoveAdsFullScreen = application.findProduct("remove_fullscreen_ads");
        final Product productUnlockFavorites = application.findProduct("unlock_favorites");

        if (productRemoveAdsFullScreen.isPurchased()) {//Não exibe a oferta da remoção da interstitial
            hideViewByTag(view, "dividerRemoveFullscreenAds");
            hideViewByTag(view, "ltRemoveFullscreenAds");
        }

        if (productUnlockFavorites.isPurchased()) {//Não exibe a oferta da class de desbloqueio dos favoritos
            hideViewByTag(view, "dividerUnlockFavorites");
            hideViewByTag(view, "ltUnlockFavorites");
        }

        return view;
    }
}
