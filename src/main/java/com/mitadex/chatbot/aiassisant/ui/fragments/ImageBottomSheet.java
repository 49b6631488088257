/*
 * Bottom sheet with camera, gallery and cancel buttons that report taps to a listener supplied by
 * the caller. The sheet handles no choice itself and does not dismiss itself; the listener decides
 * what happens. setOnItemClickListener must be called before any button is tapped, since each
 * click calls the listener directly and a null listener throws NullPointerException.
 */
package com.mitadex.chatbot.aiassisant.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mitadex.chatbot.aiassisant.R;
import com.mitadex.chatbot.aiassisant.databinding.CustomePickerDialogueBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ImageBottomSheet extends BottomSheetDialogFragment {

    CustomePickerDialogueBinding binding;
    private onItemClick onItemClick;

    public static ImageBottomSheet newInstance() {
        return new ImageBottomSheet();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with a custom style so the sheet's own layout sets the visible shape
        // instead of the default background.
        return new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.custome_picker_dialogue, container, false);

        // Each lambda reads the field when clicked, not when created, so a listener set after
        // onCreateView still receives the taps.
        binding.camera.setOnClickListener(view -> onItemClick.onCamera());
        binding.gallery.setOnClickListener(view -> onItemClick.onGallery());
        binding.cancel.setOnClickListener(view -> onItemClick.onCancel());

        return binding.getRoot();
    }

    public void setOnItemClickListener(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callbacks for the three buttons; the implementer handles the camera, gallery or cancel
     * choice, including dismissing the sheet.
     */
    public interface onItemClick {
        void onCamera();

        void onCancel();

        void onGallery();
    }
}
