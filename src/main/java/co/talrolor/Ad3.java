/*
 * A preference row that inflates the ad3 layout and, when tapped, views the URI in
 * Settings.ad3URL. Settings.onCreate loads that field from a string resource.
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

//3 ad for Wallpaper
public class Ad3 extends Preference implements Preference.OnPreferenceClickListener {

    /**
     * Makes the row its own click listener, so taps arrive at onPreferenceClick.
     */
    public Ad3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreferenceClickListener(this);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater layoutInflater = 
            (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return layoutInflater.inflate(R.layout.ad3, null);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try{
        // Uses the value present at click time. Exceptions are swallowed and true is returned
        // either way.
        Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(co.talrolor.Settings.ad3URL));
        getContext().startActivity(i3);
        }catch(Exception e){};
        return true;

    }

}
