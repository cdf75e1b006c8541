package com.lorsaza.app.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lorsaza.app.R;

/**
 * Builds dialogs but never shows them. The caller must call show().
 */
public final class DialogFactory {

    /**
     * Creates a simple OK dialog with the specified message.
     *
     * @param context   The context.
     * @param strTitle  The dialog title.
     * @param strMessage The dialog message.
     * @return The dialog.
     */
    public static Dialog createSimpleOkErrorDialog(Context context, String strTitle, String strMessage) {
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(strTitle)
                .setMessage(strMessage)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Creates a simple OK dialog with the specified message.
     *
     * @param context   The context.
     * @param resTitle  The resource string ID for our dialog title.
     * @param resMessage The resource string ID for our dialog message.
     * @return The dialog.
     */
    public static Dialog createSimpleOkErrorDialog(Context context, int resTitle, int resMessage) {
        // Both ids are resolved through context before the dialog is built, so an unknown id
        // throws there.
        return DialogFactory.createSimpleOkErrorDialog(context, context.getString(resTitle), context.getString(resMessage));
    }

    /**
     * Creates a generic error dialog with the specified message.
     *
     * @param context        The context.
     * @param strErrorMessage The error message.
     * @return The error dialog.
     */
    public static Dialog createGenericErrorDialog(Context context, String strErrorMessage) {
        // The title always comes from dialog_error_title. Only the message varies.
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_error_title))
                .setMessage(strErrorMessage)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Creates a generic error dialog with the specified message.
     *
     * @param context        The context.
     * @param resErrorMessage The error message resource ID.
     * @return The error dialog.
     */
    public static Dialog createGenericErrorDialog(Context context, int resErrorMessage) {
        return createGenericErrorDialog(context, context.getString(resErrorMessage));
    }

    /**
     * Creates a generic progress dialog with the specified message.
     *
     * @param context          The context.
     * @param strProgressMessage The progress message.
     * @return The progress dialog.
     */
    public static ProgressDialog createProgressDialog(Context context, String strProgressMessage) {
        // No style or cancelable setting is applied, so ProgressDialog defaults apply.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(strProgressMessage);
        return dialog;
    }

    /**
     * Creates a generic progress dialog with the specified message.
     *
     * @param context              The context.
     * @param resProgressMessage The progress message resource ID.
     * @return The progress dialog.
     */
    public static ProgressDialog createProgressDialog(Context context, int resProgressMessage) {
        return createProgressDialog(context, context.getString(resProgressMessage));
    }
}
