package br.com.elrovo.playerguidelib.achievement;

import br.com.elrovo.playerguidelib.ResourceIds;

/**
 * Trophy tiers. Each one carries the drawable id shown as the reward icon.
 */
public enum SonyReward implements Reward {

	BRONZE(ResourceIds.DrawableIds.sony_trophy_bronze), SILVER(ResourceIds.DrawableIds.sony_trophy_silver), GOLD(ResourceIds.DrawableIds.sony_trophy_gold), PLATINUM(ResourceIds.DrawableIds.sony_trophy_platinum)
    
    ;
    
    private int resId;
    
    private SonyReward(int resId){
        this.resId = resId;
    }

	public int getResId() {
		return resId;
	}
    
    
}
