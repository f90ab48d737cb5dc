/*
 * Lists glow names, drawing every row in the same BuxtonSketch typeface loaded from the
 * "fonts_system" asset folder. getView inflates a row once, caches its label in a GlowHolder tag,
 * and then sets the text and typeface on every call. The row's position chooses only its text,
 * never its font.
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

public class GlowListAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] glows;

    public GlowListAdapter(Context context, String[] objects) {
        super(context, 0, objects);
        this.context = context;
        this.glows = objects;
    }

    private void applyFont(TextView textView, String fontName) {
        // The fixed name gives "fonts_system/BuxtonSketch.ttf", which is loaded again on every
        // bind.
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts_system/" + fontName + ".ttf"));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GlowHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.curveitem_adjust_home_glow, null);
            holder = new GlowHolder();
            holder.label = (TextView) convertView.findViewById(R.id.tv_glow);
            convertView.setTag(holder);
        } else {
            holder = (GlowHolder) convertView.getTag();
        }
        holder.label.setText(this.glows[position]);
        // A constant is passed, so every row shares one font whatever its glow name is.
        applyFont(holder.label, "BuxtonSketch");
        return convertView;
    }
}
