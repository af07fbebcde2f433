/*
 * Shows a game's achievements as a vertical RecyclerView list with a summary header. onCreate
 * takes the repository, platform and title resource from the arguments. onCreateView binds the
 * header views, fills them through updateCounts and then attaches an AchievementAdapter that is
 * handed this fragment, whose public updateCounts and refreshList redraw the header and list. The
 * header has two layouts: per-tier trophy counts for PS3 and PS4, and item and point totals for
 * every other platform.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.achievement.AbstractAchievement;
import br.com.elrovo.playerguidelib.achievement.MicrosoftReward;
import br.com.elrovo.playerguidelib.achievement.OriginAchievement;
import br.com.elrovo.playerguidelib.achievement.OriginReward;
import br.com.elrovo.playerguidelib.achievement.SonyAchievement;
import br.com.elrovo.playerguidelib.achievement.SonyReward;
import br.com.elrovo.playerguidelib.achievement.Xbox360Achievement;
import br.com.elrovo.playerguidelib.achievement.XboxOneAchievement;
import br.com.elrovo.playerguidelib.android.adapter.AchievementAdapter;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.util.List;

/**
 * Fragment to display achievements.
 *
 */
public class AchievementFragment extends Fragment {

    private RecyclerView recyclerView;

    private AchievementAdapter adapter;
    private GameRepository repository;
    private Platform platform;
    private int resourceTitle;

    // Layout stuff
    private ViewGroup sonyCountLayout;
    private ViewGroup defaultCountLayout;
    private TextView percentage;
    private TextView sonyPercentage;
    private TextView total;
    private TextView totalPoints;
    private TextView bronzeTotal;
    private TextView silverTotal;
    private TextView goldTotal;

    /**
     * Recomputes the header from the repository's current achievement list and writes into views
     * bound in onCreateView, so it must not run before that. It makes exactly one of the two count
     * layouts visible, depending on the platform.
     */
    public void updateCounts() {
        List<AbstractAchievement> achievements = getRepository().getAchievements();

        if (platform == Platform.PS3 || platform == Platform.PS4) {
            sonyCountLayout.setVisibility(View.VISIBLE);
            defaultCountLayout.setVisibility(View.GONE);

            // PS Counts
            int goldUnlockedCount = 0;
            int goldTotalCount = 0;
            int silverUnlockedCount = 0;
            int silverTotalCount = 0;
            int bronzeUnlockedCount = 0;
            int bronzeTotalCount = 0;

            // Only SonyAchievement entries are counted, and other types in the list are skipped;
            // an entry counts as unlocked when it has an unlock date.
            for (AbstractAchievement achievement: achievements) {
                if (achievement instanceof SonyAchievement) {
                    SonyAchievement sonyAchievement = (SonyAchievement) achievement;
                    SonyReward sonyReward = (SonyReward) sonyAchievement.getReward();

                    boolean unlocked = sonyAchievement.getUnlockDate() != null;
                    switch (sonyReward) {
                        case BRONZE:
                            bronzeTotalCount++;
                            if (unlocked) {
                                bronzeUnlockedCount++;
                            }
                            break;
                        case SILVER:
                            silverTotalCount++;
                            if (unlocked) {
                                silverUnlockedCount++;
                            }
                            break;
                        case GOLD:
                            goldTotalCount++;
                            if (unlocked) {
                                goldUnlockedCount++;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // Unlocked share across all three tiers, truncated toward zero. For example, 3
            // unlocked of 7 gives 0.4285 * 100 = 42.85, shown as "42 %". With no trophies, 0.0 /
            // 0.0 is NaN, which the int cast turns into 0.
            int value = (int) (((double) (goldUnlockedCount + silverUnlockedCount + bronzeUnlockedCount)
                    / (double) (goldTotalCount + silverTotalCount + bronzeTotalCount)) * 100);
            sonyPercentage.setText(String.valueOf(value) + " %");

            bronzeTotal.setText(bronzeUnlockedCount + "/" + bronzeTotalCount);
            silverTotal.setText(silverUnlockedCount + "/" + silverTotalCount);
            goldTotal.setText(goldUnlockedCount + "/" + goldTotalCount);
        } else {
            sonyCountLayout.setVisibility(View.GONE);
            defaultCountLayout.setVisibility(View.VISIBLE);

            // totalCount grows for every achievement in the list, while unlockedCount and both
            // point sums grow only for Origin, Xbox 360 and Xbox One entries.
            int totalCount = 0;
            int unlockedCount = 0;
            int totalPointsCount = 0;
            int pointsCount = 0;

            for (AbstractAchievement achievement: achievements) {
                totalCount++;
                // The possible total always adds the reward's points, and the earned total adds
                // the same points only when the achievement has an unlock date.
                if (achievement instanceof OriginAchievement) {
                    OriginReward originReward = (OriginReward) achievement.getReward();
                    totalPointsCount += originReward.getPoints();
                    if (achievement.getUnlockDate() != null) {
                        pointsCount += originReward.getPoints();
                        unlockedCount++;
                    }
                } else if (achievement instanceof Xbox360Achievement || achievement instanceof XboxOneAchievement) {
                    MicrosoftReward microsoftReward = (MicrosoftReward) achievement.getReward();
                    totalPointsCount += microsoftReward.getPoints();
                    if (achievement.getUnlockDate() != null) {
                        pointsCount += microsoftReward.getPoints();
                        unlockedCount++;
                    }
                }
            }

            // Truncated percentage of unlocked items: 5 of 8 gives 62.5, shown as "62 %". An empty
            // list divides 0 by 0.0, giving NaN and therefore 0.
            int value = (int) ((unlockedCount / (double) totalCount) * 100);
            percentage.setText(String.valueOf(value) + " %");

            total.setText(unlockedCount + "/" + totalCount);
            totalPoints.setText(pointsCount + "/" + totalPointsCount);
        }
    }

    public void setResourceTitle(int resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    /**
     * Only tells the adapter to redraw the data it already holds; the header counts are refreshed
     * separately by updateCounts.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public AchievementAdapter getAdapter() {
        return adapter;
    }

    public GameRepository getRepository() {
        return repository;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository arrives as a Serializable and receives the application context here,
        // before onCreateView reads achievements from it.
        if (getArguments() != null) {
            repository = (GameRepository) getArguments().getSerializable("repository");
            repository.setContext(getActivity().getApplicationContext());

            platform = (Platform) getArguments().getSerializable("platform");
            resourceTitle = getArguments().getInt("resourceTitle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achievements, container, false);

        sonyCountLayout = (ViewGroup) view.findViewById(R.id.ltAchievementCountSony);
        sonyPercentage = (TextView) view.findViewById(R.id.tvPercentageSony);
        bronzeTotal = (TextView) view.findViewById(R.id.tvTotalBronze);
        silverTotal = (TextView) view.findViewById(R.id.tvTotalSilver);
        goldTotal = (TextView) view.findViewById(R.id.tvTotalGold);

        defaultCountLayout = (ViewGroup) view.findViewById(R.id.ltAchievementCountDefault);
        percentage = (TextView) view.findViewById(R.id.tvPercentage);
        total = (TextView) view.findViewById(R.id.tvTotal);
        totalPoints = (TextView) view.findViewById(R.id.tvTotalPoints);

        // The header views bound just above must be assigned first, since updateCounts writes into
        // them; it runs before the adapter is created.
        updateCounts();

        List<AbstractAchievement> achievements = repository.getAchievements();

        // The adapter gets the activity, this fragment, the repository and the same achievement
        // list the counts were computed from.
        adapter = new AchievementAdapter(getActivity(), this, repository, achievements);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView = (RecyclerView) view.findViewById(R.id.rvAchievements);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
