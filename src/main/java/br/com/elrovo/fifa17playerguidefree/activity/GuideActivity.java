/*
 * Builds the free edition's navigation drawer and supplies its ad and purchase hooks. init
 * registers the sections in drawer order: command sections, skill moves, tactics, search,
 * favourites, achievements, settings, share, buy and exit. It calls the superclass init last.
 * Every content fragment is built from the one repository SplashScreenActivity shares, together
 * with the current platform and joystick.
 */
package br.com.elrovo.fifa17playerguidefree.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.elrovo.fifa17playerguidefree.R;
import br.com.elrovo.fifa17playerguidefree.fragment.SettingsFragment;
import br.com.elrovo.fifa17playerguidefree.repository.Fifa17Repository;
import br.com.elrovo.fifaplayerguidelib.enums.BasicControls;
import br.com.elrovo.fifaplayerguidelib.enums.BeaPro;
import br.com.elrovo.fifaplayerguidelib.enums.Celebrations;
import br.com.elrovo.fifaplayerguidelib.enums.SetPieces;
import br.com.elrovo.fifaplayerguidelib.fragments.FifaFreeFavoritesDirectionFragment;
import br.com.elrovo.fifaplayerguidelib.fragments.MultipleSkillMovesFragment;
import br.com.elrovo.fifaplayerguidelib.fragments.SearchAllGameCommandsDirectionFragment;
import br.com.elrovo.playerguidelibfree.android.activity.GameMaterialNavigationDrawerAdsActivity;

/**
 * The main screen: the drawer with every section of the guide, the free edition's ads and offers.
 */
public class GuideActivity extends GameMaterialNavigationDrawerAdsActivity<Fifa17Repository> {

    @Override
    public void init(Bundle bundle) {
        // Each call adds one searchable section listing every value of a command enum under a
        // title string.
        showSearchMultipleGameSections(R.string.section_basic_controls, 0, BasicControls.values());
        showSearchMultipleGameSections(R.string.section_set_pieces, 0, SetPieces.values());
        showSearchMultipleGameSections(R.string.section_celebrations, 0, Celebrations.values());
        showSearchMultipleGameSections(R.string.section_be_a_pro, 0, BeaPro.values());
        // Skill moves get a fragment built here, with the platform and joystick as they are when
        // init runs.
        addSection(newSection(R.string.section_skill_moves, R.drawable.ic_new_game_command,
                MultipleSkillMovesFragment.newInstance(getRepository(), getPlatform(), getJoystick(), true)));
        showSearchGameSection(R.string.game_section_tactics, 0, 19);
        addSearchSection(SearchAllGameCommandsDirectionFragment.newInstance(getRepository(), getPlatform(), getJoystick()));
        // The favourites fragment gets the same repository, platform and joystick plus a title.
        // Its arguments bundle is then edited in place before the section is added.
        FifaFreeFavoritesDirectionFragment favorites = FifaFreeFavoritesDirectionFragment.newInstance(getRepository(), getPlatform(), getJoystick(), 2457, R.string.section_favorites);
        // The favourites are searched by a word of their titles, like the other sections.
        favorites.getArguments().putBoolean("search", true);
        addFavoritesSection(favorites);
        showAchievements(R.string.section_achievements, 0);
        Bundle arguments = new Bundle();
        // The settings fragment receives the repository in its arguments under the "repository"
        // key, which needs the repository to be Serializable.
        arguments.putSerializable("repository", getRepository());
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(arguments);
        addSettingsSection(settingsFragment);
        addShareSection();
        addBuyFullVersionItem();
        addExitSection();
        // Called after every section has been added, so whatever the superclass does in init
        // happens with the full list in place.
        super.init(bundle);
    }

    @Override
    protected String getShareText() {
        return getString(R.string.share_text);
    }

    @Override
    public Fifa17Repository getRepository() {
        // Always the shared instance, so a reload done by the custom controller screen shows up
        // here too.
        return SplashScreenActivity.getSharedRepository(this);
    }

    @Override
    public String getInterstitialAdUnitId() {
        // Derived from the package name, e.g. a package a.b gives the id a.b.interstitial.
        return getPackageName() + ".interstitial";
    }

    @Override
    public String getPurchaseUrl() {
        return "market://details?id=" + getPackageName().replace("free", "");
    }

    @Override
    public View createBannerView() {
        // In place of an ad view, the banner is a plain text view whose tap starts the buy flow.
        TextView banner = new TextView(this);
        banner.setText(R.string.buy);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyFullVersion(v);
            }
        });
        return banner;
    }
}
