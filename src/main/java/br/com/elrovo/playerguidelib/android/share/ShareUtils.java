/*
 * Shares an app's store link through a fixed set of known apps. share() asks the PackageManager
 * for every activity that accepts plain-text ACTION_SEND and keeps only those whose package
 * appears in TARGETS. It gives each kept activity an explicit intent carrying the subject and the
 * store URL, sorts the intents by their TARGETS order, and starts a chooser limited to them.
 * ShareTarget equality on package name alone lets the membership check ignore order, and
 * findTarget supplies that order to the comparator.
 */
package br.com.elrovo.playerguidelib.android.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.enums.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareUtils {

	/**
	 * Share targets; the order value sorts the chooser entries.
	 */
	private static final List<ShareTarget> TARGETS = new ArrayList<ShareTarget>();

	static {

		// Lower order values appear earlier, and the lowest-ordered installed target becomes the
		// chooser's main intent.
		TARGETS.add(new ShareTarget(0, "com.android.email"));
		TARGETS.add(new ShareTarget(1, "com.whatsapp"));
		TARGETS.add(new ShareTarget(2, "com.facebook.orca"));
		TARGETS.add(new ShareTarget(3, "com.facebook.katana"));
		TARGETS.add(new ShareTarget(4, "com.twitter.android"));
		TARGETS.add(new ShareTarget(5, "com.google.android.apps.plus"));
		TARGETS.add(new ShareTarget(6, "com.google.android.apps.messaging"));
		TARGETS.add(new ShareTarget(7, "com.google.android.apps.inbox"));
		TARGETS.add(new ShareTarget(8, "com.google.android.talk"));
		TARGETS.add(new ShareTarget(9, "com.google.android.youtube"));
		TARGETS.add(new ShareTarget(10, "com.skype.raider"));
		TARGETS.add(new ShareTarget(11, "com.viber.voip"));
		TARGETS.add(new ShareTarget(12, "com.vimeo.android.videoapp"));
		TARGETS.add(new ShareTarget(13, "org.telegram.messenger.erick"));
		TARGETS.add(new ShareTarget(14, "com.quoord.tapatalkxdapre.activity"));
		TARGETS.add(new ShareTarget(15, "com.quoord.tapatalkxda.activity"));
		TARGETS.add(new ShareTarget(16, "com.quoord.tapatalkpro.activity"));
		TARGETS.add(new ShareTarget(17, "com.xdaForum.akshay"));
		TARGETS.add(new ShareTarget(18, "com.xdadeveloperscom.diplodocus"));
		TARGETS.add(new ShareTarget(19, "sk.jurci.messenger"));
		TARGETS.add(new ShareTarget(20, "com.aleskovacic.messenger"));
		TARGETS.add(new ShareTarget(21, "com.anoac.litemess"));
		TARGETS.add(new ShareTarget(22, "com.instanza.baba"));
		TARGETS.add(new ShareTarget(23, "org.telegram.messenger"));
		TARGETS.add(new ShareTarget(24, "com.yahoo.mobile.client.android.im"));
		TARGETS.add(new ShareTarget(25, "com.bsb.hike"));
		TARGETS.add(new ShareTarget(26, "kr.co.hiworks.messenger"));
		TARGETS.add(new ShareTarget(27, "com.viettel.mocha.app"));
		TARGETS.add(new ShareTarget(28, "com.linkedin.android"));
		TARGETS.add(new ShareTarget(29, "com.microsoft.office.outlook"));
		TARGETS.add(new ShareTarget(30, "com.microsoft.xle"));
		TARGETS.add(new ShareTarget(31, "com.scee.psxandroid"));
		TARGETS.add(new ShareTarget(32, "com.yahoo.mobile.client.android.mail"));
		TARGETS.add(new ShareTarget(33, "com.google.android.gm"));
		TARGETS.add(new ShareTarget(34, "com.appple.app.email"));
		TARGETS.add(new ShareTarget(35, "com.cloudmagic.mail"));
		TARGETS.add(new ShareTarget(36, "com.my.mail"));
		TARGETS.add(new ShareTarget(37, "com.mailboxapp"));
		TARGETS.add(new ShareTarget(38, "ru.mail.mailapp"));
		TARGETS.add(new ShareTarget(39, "com.aol.mobile.aolapp"));
		TARGETS.add(new ShareTarget(40, "com.mail.mobile.android.mail"));
		TARGETS.add(new ShareTarget(41, "com.tapatalk.androidforumscom"));
		TARGETS.add(new ShareTarget(42, "com.ninechat.android.chat"));
		TARGETS.add(new ShareTarget(43, "com.aufeminin.community"));
		TARGETS.add(new ShareTarget(44, "ge.forum"));
		TARGETS.add(new ShareTarget(45, "com.instagram.android"));
		TARGETS.add(new ShareTarget(46, "com.instagram.android"));
	}


	/**
	 * Every intent this comparator sees comes from share(), which sets an explicit component and
	 * keeps only packages found in TARGETS. So getComponent() and findTarget() both return
	 * non-null here.
	 */
	private static class PackageOrderComparator implements Comparator {

		public int compareIntents(Intent a, Intent b) {
			String packageA = a.getComponent().getPackageName();
			String packageB = b.getComponent().getPackageName();

			Integer orderA = findTarget(packageA).getOrder();
			Integer orderB = findTarget(packageB).getOrder();

			return orderA.compareTo(orderB);
		}

		@Override
		public int compare(Object first, Object second) {
			return compareIntents((Intent)first, (Intent)second);
		}
	}


	public static void share(Activity activity, String subject, String appPackage, Language prefLanguage) {
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		Intent generalIntent = new Intent();
		generalIntent.setAction(Intent.ACTION_SEND);
		generalIntent.setType("text/plain");
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(generalIntent, 0);

		if (!resolveInfo.isEmpty()) {
			for (ResolveInfo info : resolveInfo) {
				// The probe target has order 0, but contains() compares package names only, so the
				// order plays no part in matching.
				ShareTarget currentTarget = new ShareTarget(info.activityInfo.packageName);
				if (TARGETS.contains(currentTarget)) {
					Intent shareIntent = new Intent();
					// One package can expose several send activities, and each gets its own
					// explicit intent naming that activity.
					shareIntent.setComponent(new ComponentName(currentTarget.getPackageName(), info.activityInfo.name));
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, IntentUtils.getStoreUrl(appPackage, prefLanguage));
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
					shareIntent.setPackage(currentTarget.getPackageName());
					targetShareIntents.add(shareIntent);
				}
			}

			// Collections.sort is stable, so intents from the same package keep the order in which
			// PackageManager returned them.
			Collections.sort(targetShareIntents, new PackageOrderComparator());

			if (!targetShareIntents.isEmpty()) {
				// The chooser needs one base intent, so the first sorted intent is removed to
				// serve as it and the rest go into EXTRA_INITIAL_INTENTS. If no installed app is
				// in TARGETS, nothing is started.
				Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), activity.getText(R.string.share));
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
				// The result is delivered to the activity's onActivityResult with request code
				// 333.
				activity.startActivityForResult(chooserIntent, 333);
			}
		}
	}


	/**
	 * Opens the URL in whatever app views it, usually the browser or the store.
	 */
	public static void openUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}


	/**
	 * Linear scan that returns the first entry with that package name, or null when none matches.
	 */
	private static ShareTarget findTarget(String pkg) {
		for (ShareTarget s: TARGETS) {
			if (s.getPackageName().equals(pkg)) {
				return s;
			}
		}

		return null;
	}


	private static class ShareTarget {

		private Integer order;

		private String packageName;

		public ShareTarget(int order, String packageName) {
			this.order = order;
			this.packageName = packageName;
		}

		/**
		 * Creates a lookup key with order 0, used only for equality checks.
		 */
		public ShareTarget(String packageName) {
			this(0, packageName);
		}

		public Integer getOrder() {
			return order;
		}

		public String getPackageName() {
			return packageName;
		}

		/**
		 * Equality and hash use only the package name, which keeps List.contains consistent with
		 * findTarget's name comparison.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			ShareTarget that = (ShareTarget)o;

			return packageName != null ? packageName.equals(that.packageName) : that.packageName == null;
		}

		@Override
		public int hashCode() {
			return packageName != null ? packageName.hashCode() : 0;
		}
	}

}
