/*
 * Holds the app-wide settings and the user profile in the "GameLib" preferences file. The
 * reflective load in GameLibBasePreferences reads each field back under its own field name: enums
 * from their stored constant names, and the joystick from its class name. Renaming a field
 * therefore orphans its stored value. A file in the old layout is not migrated, because
 * loadOldProperties only applies defaults before the base class clears the file.
 */
package br.com.elrovo.playerguidelib.preferences;

import android.content.Context;

import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.enums.Gender;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.enums.Month;
import br.com.elrovo.playerguidelib.enums.Theme;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.GameLibJoystickType;
import br.com.elrovo.playerguidelib.joystick.Joystick;

public class GameLibPreferences extends GameLibBasePreferences {

    /**
     * Plain int counters stored as Integer values. Nothing in this class increments them; callers
     * read and set them.
     */
    private int countRemoveFullScreenAdsPurchaseBox;
    private int countUnlockFavoritesLimitPurchaseBox;

    private boolean firstAccess;
    private Degrees degrees;
    private int lastSection;
    private int lastCategory;
    private String search;
    /**
     * These are stored under the keys "a" and "b". The public accessors below use other names, but
     * the keys follow the field names.
     */
    private String a;
    private String b;
    /**
     * These enums are stored by constant name. Renaming a constant makes Enum.valueOf fail on the
     * next load, and the field then keeps its current value.
     */
    private Platform platform;
    private Language language;
    private Theme theme;
    private GameLibJoystickType joystickType;
    /**
     * Stored as a class name and rebuilt with Class.forName during load. If that name no longer
     * resolves, the error is logged and the field is left as it was.
     */
    private Class<? extends Joystick> joystick;

    //Profile
    private Gender gender;
    /**
     * Day and year stay 0 and monthOfBirthday stays null until set, because setDefaultPreferences
     * does not cover them.
     */
    private int dayOfBirthday;
    private Month monthOfBirthday;
    private int yearOfBirthday;

    public GameLibPreferences(Context context) {
        super(context);
    }

    public String getRemoveFullscreenAdsHash() {
        return a;
    }

    public String getUnlockFavoritesHash() {
        return b;
    }

    public int getCountRemoveFullScreenAdsPurchaseBox() {
        return countRemoveFullScreenAdsPurchaseBox;
    }

    public int getCountUnlockFavoritesLimitPurchaseBox() {
        return countUnlockFavoritesLimitPurchaseBox;
    }

    public int getDayOfBirthday() {
    	return dayOfBirthday;
    }
    
	public Degrees getDegrees() {
		return this.degrees;
	}

    public Gender getGender() {
        return gender;
    }

	public Class<? extends Joystick> getJoystick() {
		return joystick;
	}

	public GameLibJoystickType getJoystickType() {
		return joystickType;
	}

	public Language getLanguage() {
        return language;
    }

    public int getLastCategory() {
        return lastCategory;
    }

    public int getLastSection() {
        return lastSection;
    }

    public Month getMonthOfBirthday() {
    	return this.monthOfBirthday;
    }
    
    public Platform getPlatform() {
        return platform;
    }

    @Override
    public String getPreferencesName() {
        return "GameLib";
    }

    public String getSearch() {
        return search;
    }

    public Theme getTheme() {
        return theme;
    }

    public int getYearOfBirthday() {
        return yearOfBirthday;
    }
    
    public boolean isFirstAccess() {
        return firstAccess;
    }

    @Override
    protected void loadOldProperties() {
        // Nothing from an old-layout file is imported. Only defaults are applied, and the caller
        // then clears the file and saves these values.
        this.setDefaultPreferences();
    }

    public void setRemoveFullscreenAdsHash(String a) {
        this.a = a;
    }

    public void setUnlockFavoritesHash(String b) {
        this.b = b;
    }

    public void setCountRemoveFullScreenAdsPurchaseBox(int countRemoveFullScreenAdsPurchaseBox) {
        this.countRemoveFullScreenAdsPurchaseBox = countRemoveFullScreenAdsPurchaseBox;
    }

    public void setCountUnlockFavoritesLimitPurchaseBox(int countUnlockFavoritesLimitPurchaseBox) {
        this.countUnlockFavoritesLimitPurchaseBox = countUnlockFavoritesLimitPurchaseBox;
    }

    public void setDayOfBirthday(int dayOfBirthday) {
    	this.dayOfBirthday = dayOfBirthday;
    }
    
    @Override
    public void setDefaultPreferences() {
        // Only these five fields get defaults. The others stay null or 0. A field with no stored
        // key keeps this value after load. Gender gets its default here, not in an initializer,
        // which would run after the constructor's load and overwrite the stored value.
        this.firstAccess = true;
        this.gender = Gender.MALE;
        this.degrees = Degrees.D_0;
        this.lastCategory = -1;
        this.lastSection = -1;
    }

    public void setDegrees(Degrees degrees) {
    	this.degrees = degrees;
    }
    
    public void setFirstAccess(boolean firstAccess) {
        this.firstAccess = firstAccess;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

	public void setJoystick(Class<? extends Joystick> joystick) {
		this.joystick = joystick;
	}

	public void setJoystickType(GameLibJoystickType joystickType) {
		this.joystickType = joystickType;
	}

	public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLastCategory(int lastCategory) {
        this.lastCategory = lastCategory;
    }

    public void setLastSection(int lastSection) {
        this.lastSection = lastSection;
    }

    public void setMonthOfBirthday(Month monthOfBirthday) {
    	this.monthOfBirthday = monthOfBirthday;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setYearOfBirthday(int yearOfBirthday) {
        this.yearOfBirthday = yearOfBirthday;
    }

}
