/*
 * Builds an AlertDialog whose content is the dialog_game_command layout, filled by a CommandBinder
 * with the inherited command, joystick and degrees, plus a single close button. onCreateDialog
 * assembles the dialog and titles it from the command's localized title resource. onStart then
 * recolors the close button, which exists only once the dialog has been shown.
 */
package br.com.elrovo.playerguidelib.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.util.LocalizedText;

/**
 * A dialog fragment to display a game command, without a YouTube video.
 * @see br.com.elrovo.playerguidelib.android.dialog.YouTubeGameCommandDialogFragment
 */
public class GameCommandDialogFragment extends AbstractGameCommandDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_game_command, null);
        // The binder fills the ltGameCommand container inside the freshly inflated view; bind()
        // has to run before the view is handed to the builder.
        final CommandBinder commandBinder = new CommandBinder(getActivity(),
                (ViewGroup) view.findViewById(R.id.ltGameCommand),
                getCommand(), getJoystick(), getDegrees(), 1.2f);
        commandBinder.bind();
        dialogBuilder.setView(view).setNegativeButton(R.string.close,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        // The title is set on the created dialog and is resolved through LocalizedText's cache
        // from the activity's base context.
        dialog.setTitle(LocalizedText.getCachedText(getActivity().getBaseContext(),
                getCommand().getTitleResId()));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button is fetched here rather than in onCreateDialog because AlertDialog only
        // creates its buttons when shown, which DialogFragment.onStart does in super.
        AlertDialog dialog = (AlertDialog) getDialog();
        Button closeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        closeButton.setTextColor(Color.LTGRAY);
    }
}
