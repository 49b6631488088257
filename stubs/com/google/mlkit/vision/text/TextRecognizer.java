// Stand-in for ML Kit: recognises text by running Debian's tesseract (package tesseract-ocr) on the image.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        File png;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                int exit = tesseract.waitFor();
                if (exit != 0) {
                    throw new IOException("tesseract exited with " + exit);
                }
                source.setResult(new Text(text));
            } catch (Exception e) {
                source.setException(e);
            } finally {
                png.delete();
            }
        }).start();
        return source.getTask();
    }
}
