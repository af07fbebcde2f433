/*
 * Shows a focusable, centered popup for one game command: a header with its localized title and a
 * favorite toggle, the command's bound controls, and a WebView that plays an embedded video when
 * online or shows a "No Internet Access" page otherwise. The constructor reads the screen
 * orientation once and builds every view. show() then places the window and dims what is behind
 * it, which only works once the window exists. Dismissing the popup destroys the WebView.
 */
package br.com.elrovo.playerguidelib.popup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.android.listener.FavoriteRemoveListener;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.ConnectivityUtils;
import br.com.elrovo.playerguidelib.util.DimensionUtils;
import br.com.elrovo.playerguidelib.util.LocalizedText;

public class GameCommandPopup extends PopupWindow {

	private GameCommand command;

	private Joystick joystick;
	
	private Degrees degrees;
	
	private Context context;

	private View contentView;
	
	private GameRepository repository;
	
	private int orientation;

	public GameCommandPopup(Context context, GameRepository repository, GameCommand command, Joystick joystick, Degrees degrees) {
		super(context);

		this.command = command;
		this.context = context;
		this.joystick = joystick;
		this.degrees = degrees;
		this.repository = repository;
		
		// Read once here. The width in buildView and the vertical offset in show() both use this
		// snapshot, so a later rotation does not change this instance.
		this.orientation = this.context.getResources().getConfiguration().orientation;
		
		buildView();
	}

	private void buildView() {

		final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		
		// Caso a orientação seja landscape deve reduzir a largura
		int width = (int)(screenWidth * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.55 : 0.95)); 

		contentView = inflater.inflate(R.layout.view_youtubeplayer, null, false);
		
		final TextView tvCommandTitle = (TextView)contentView.findViewById(R.id.tvCommandTitle);
		tvCommandTitle.setText(LocalizedText.getCachedText(context, command.getTitleResId()));
		
		final ImageView ivFavorites = (ImageView)contentView.findViewById(R.id.imFavorite);
		final ViewGroup ltFavorite = (ViewGroup)contentView.findViewById(R.id.ltFavorite);
		// A non-null update date marks the command as already a favorite. It picks the filled icon
		// and a click handler that removes the favorite; otherwise the empty icon and a handler
		// that adds it. Both listeners cast the context, so the popup must be created with an
		// Activity.
		if (command.getUpdateDate() != null) {
			ivFavorites.setImageDrawable(context.getResources().getDrawable(ActionIcons.favoriteIcon));
			ltFavorite.setOnClickListener(new FavoriteRemoveListener((Activity)context, repository, command));
		} else {
			ivFavorites.setImageDrawable(context.getResources().getDrawable(ActionIcons.notFavoriteIcon));
			ltFavorite.setOnClickListener(new FavoriteAddListener((Activity)context, repository, command));
		}
		
		
		final ViewGroup conteinerView = (ViewGroup)contentView.findViewById(R.id.ltGameCommand);
		// Fills the ltGameCommand container with the command's controls, using the joystick and
		// degrees given to the constructor.
		CommandBinder commandBinder = new CommandBinder(context, conteinerView, command, joystick, degrees, 1.0f);
		commandBinder.bind();
		
	    final WebView webView = (WebView)contentView.findViewById(R.id.webview);
	    webView.getSettings().setLoadWithOverviewMode(true);
	    webView.getSettings().setUseWideViewPort(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setAppCacheEnabled(true);
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setAllowFileAccess(true);
	    
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
	    }
	    
	    webView.setPadding(0, 0, 0, 0);

		String replacedData;
		
		// Verifica se existe conectividade para o reprodutor
		if (ConnectivityUtils.isConnected(this.context)) {
			replacedData = "<html>\n" + 
				"\t<head>\n" +
				"\t</head>\n" +
				"\t<body style=\"background-color: black; text-align: center; margin: 0px; padding 0px;\">\n" +
				"\t\t<iframe id=\"youTubePlayer\" class=\"youtube-player\" width=\"100%\" height=\"100%\" type=\"text/html\" src=\"http://www.youtube.com/embed/%VIDEO_ID%?autoplay=1&modestbranding=1&showinfo=0&fs=0&loop=1\" frameborder=\"0\">\n" + 
				"\t</body>\n" +
				"</html>";
			replacedData = replacedData.replace("%VIDEO_ID%", command.getTitle());
		} else {
			replacedData = "<html>\n" + 
				"\t<head>\n" +
				"\t</head>\n" +
				"\t<body style=\"background-color: black; text-align: center; margin: 0px; padding 0px; width: 100%; height: 540px;\">\n" +
				"\t\t<table width=\"100%\" height=\"100%\" border=\"0\">" +
				"\t\t\t<tr>" +
				"\t\t\t\t<td style=\"font-family: Arial; color: #DDDDDD; font-size: 2.5em;\" align=\"center\">No Internet Access</td>" +
				"\t\t\t</tr>" +
				"\t\t</table>" +
				"\t</body>\n" +
				"</html>";
		}
	    
		// The page is loaded from this string with no base URL, as UTF-8 HTML.
		webView.loadDataWithBaseURL(null, replacedData, "text/html", "utf-8", null);

		setContentView(contentView);
		setFocusable(true);
		setWidth(width);
		// The window height is the video area plus two 60 dp strips. For example, width 950 px
		// gives videoHeight 538 px; if 60 dp is 120 px, the total is 120 + 538 + 120 = 778 px.
		int videoHeight = (int)(0.56666 * width);
		setHeight(DimensionUtils.dpToPx(context, 60f) + videoHeight + DimensionUtils.dpToPx(context, 60f));

		this.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Destroying the WebView on dismiss stops the page, including any playing video,
				// once the popup is gone.
				webView.destroy();
			}
		});

	}
	
	/**
	 * Dims the rest of the screen by adding FLAG_DIM_BEHIND with dim amount 0.6 to the popup
	 * window's layout params and applying them through the WindowManager.
	 */
	private void dimBackground() {

		// Any exception is swallowed, such as a null parent when this runs before the popup is
		// shown, and the popup then simply stays undimmed.
		try {
			View container;
			// From Android M onward the view holding the window params sits one level higher,
			// hence the extra getParent(). If the found view's params are not
			// WindowManager.LayoutParams, nothing changes.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				container = (View) getContentView().getParent().getParent();
			} else {
				container = (View) getContentView().getParent();
			}	
			
			final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
				final WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
				// FLAG_DIM_BEHIND is added to the window's existing flags.
				p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				p.dimAmount = 0.6f;
				wm.updateViewLayout(container, p);
			}

		} catch (Exception e) {
		}

	}

	public void show() {

		// Calcula o deslocamento em pixels
		int offsetY = 0;
		// In landscape the popup is pushed down by half the status bar height; for example, a 48
		// px bar gives offsetY 24.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			offsetY = DimensionUtils.getStatusBarHeight(context) / 2;
		}

		showAtLocation(contentView, Gravity.CENTER, 0, offsetY);
		// Must run after showAtLocation, because the content view only has the parents
		// dimBackground walks once the window is attached.
		dimBackground();
	}

}
