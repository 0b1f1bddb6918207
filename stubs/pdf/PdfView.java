package pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for a PDF renderer, which this machine's host can't run: a plain view that shows the
 * file's name and its page count, counted from the file's page objects.
 */
public class PdfView extends TextView {
    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(File file) {
        try {
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            int pages = pdf.split("/Type\\s*/Page(?![a-zA-Z])", -1).length - 1;
            setText(file.getName() + ": " + pages + " pages");
        } catch (IOException e) {
            setText(e.toString());
        }
    }
}
