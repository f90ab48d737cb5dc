/*
 * Lists font names, drawing each row in its own typeface from assets at "fonts/<name>.ttf".
 * getView inflates a row once and caches its label in a FontHolder tag. On every call it sets the
 * text and typeface for the position, so a reused row never keeps an earlier font.
 */
package avalon.curve.text.curvetext.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import avalon.curve.text.curvetext.R;

public class FontListAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] fonts;

    public FontListAdapter(Context context, String[] objects) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, objects);
        this.context = context;
        this.fonts = objects;
    }

    private void applyFont(TextView textView, String fontName) {
        // A new Typeface is created on each call, e.g. "Arial" becomes "fonts/Arial.ttf", and
        // createFromAsset throws a RuntimeException when no such asset exists.
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + fontName + ".ttf"));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FontHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.curveitem_adjust_home_font, null);
            holder = new FontHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_font);
            convertView.setTag(holder);
        } else {
            holder = (FontHolder) convertView.getTag();
        }
        holder.label.setText(this.fonts[position]);
        applyFont(holder.label, this.fonts[position]);
        return convertView;
    }
}
