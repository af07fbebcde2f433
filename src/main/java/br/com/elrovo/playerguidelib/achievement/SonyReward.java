/*
 * Trophy tiers as a Reward; each constant carries one image id, which the adapter loads as the
 * trophy shown on a card.
 */
package br.com.elrovo.playerguidelib.achievement;

import br.com.elrovo.playerguidelib.R;

public enum SonyReward implements Reward {

	BRONZE(R.drawable.sony_trophy_bronze), SILVER(R.drawable.sony_trophy_silver), GOLD(R.drawable.sony_trophy_gold), PLATINUM(R.drawable.sony_trophy_platinum)
    
    ;
    
    private int resId;
    
    private SonyReward(int resId){
        this.resId = resId;
    }

	public int getResId() {
		return resId;
	}
    
    
}
