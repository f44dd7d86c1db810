/*
 * A preference row that inflates the ad2 layout and, when tapped, opens the URI in Settings.ad2URL
 * with a view intent. Settings.onCreate fills that field from a string resource.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.hai.halloween.R;

/**
 * Recommended Apps on Preference Screen
 */
public class Ad2 extends Preference implements Preference.OnPreferenceClickListener {

    /**
     * Registers itself as its own click listener, so each tap on the row reaches onPreferenceClick
     * below.
     */
    public Ad2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreferenceClickListener(this);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater layoutInflater = 
            (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return layoutInflater.inflate(R.layout.ad2, null);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try{
        // Reads the static field at click time. Any failure is caught and the tap is still
        // reported as handled by returning true.
        Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(co.talrolor.Settings.ad2URL));
        getContext().startActivity(i2);
        }catch(Exception e){};
        return true;

    }

}
