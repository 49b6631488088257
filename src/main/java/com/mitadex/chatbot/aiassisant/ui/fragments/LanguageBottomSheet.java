/*
 * Shows a bottom sheet listing the languages in Constants.languages. Tapping a row saves that
 * row's position through PrefManager at once, and the done button only notifies the host through
 * the onItemClick callback. The host registers that callback with setOnItemClickListener; without
 * it, done does nothing. The context is captured in onAttach and used in onCreateView, so the view
 * is only built after attachment.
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
import com.mitadex.chatbot.aiassisant.adapters.LanguageAdapter;
import com.mitadex.chatbot.aiassisant.databinding.CustomLanguageBottomSheetBinding;
import com.mitadex.chatbot.aiassisant.utils.Constants;
import com.mitadex.chatbot.aiassisant.utils.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LanguageBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AdvanceSettingBottomShe";
    /**
     * Set in onAttach; onCreateView needs it for PrefManager and the adapter.
     */
    Context context;
    CustomLanguageBottomSheetBinding binding;
    private onItemClick onItemClick;
    PrefManager prefManager;

    public static LanguageBottomSheet newInstance() {
        return new LanguageBottomSheet();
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

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_language_bottom_sheet, container, false);
        prefManager = new PrefManager(context);

            LanguageAdapter adapter = new LanguageAdapter(context, Constants.languages);
            adapter.setOnLanguageClickListener(new LanguageAdapter.OnLanguageClickListener() {
                @Override
                public void onLanguageSelected(int position) {
                    // The list position is what gets stored, so it only means the same language
                    // while Constants.languages keeps its order. The choice is saved on tap, even
                    // if done is never pressed.
                    prefManager.setLanguage(position);
                }
            });
            binding.recycler.setAdapter(adapter);

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored. The sheet does not dismiss itself here,
                // so closing it is left to the host.
                if (onItemClick != null)
                    onItemClick.didLanguageSelected();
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
     * Host callback; the done button triggers didLanguageSelected.
     */
    public interface onItemClick {
        void didLanguageSelected();
        void onCancel();
    }
}
