/*
 * Presents an upgrade prompt as a bottom sheet whose two buttons only forward to the host: close
 * calls onCancel and upgrade calls onUpgrade. The sheet makes no purchase and does not dismiss
 * itself. The host registers a listener with setOnItemClickListener and decides what each tap
 * does; without one, both buttons do nothing.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomeUpgradeDialogueBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpgradeBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AdvanceSettingBottomShe";
    Context context;
    CustomeUpgradeDialogueBinding binding;
    private onItemClick onItemClick;

    public static UpgradeBottomSheet newInstance() {
        return new UpgradeBottomSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with the app's TransparentBottomSheetDialog theme instead of the
        // default bottom sheet theme.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the returned root becomes the dialog's
        // content.
        binding = DataBindingUtil.inflate(inflater, R.layout.custome_upgrade_dialogue, container, false);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check allows the sheet to be shown before a listener is set, in which
                // case the tap is ignored.
                if (onItemClick != null)
                    onItemClick.onCancel();
            }
        });

        binding.upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null)
                    onItemClick.onUpgrade();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setOnItemClickListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Host callback; each method matches one button.
     */
    public interface onItemClick {
        void onUpgrade();

        void onCancel();
    }
}
