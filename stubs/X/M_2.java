// Stand-in for the Mobile Ads SDK's shared-preferences manager (obfuscated name).
package X;

import android.content.SharedPreferences;
import com.google.android.gms.internal.ads.Dd;
import java.util.Set;
import org.json.JSONObject;

public class M_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h;
    public boolean u;
    public String i;
    public boolean k;
    public boolean v;
    public String j;
    public int r;
    public Dd n = new Dd("", 0L);
    public long o;
    public int q;
    public long p;
    public Set s;
    public String w;
    public int B;
    public int C;
    public long D;
    public String x;
    public boolean y;
    public String z;
    public String A;
    public String l;
    public int m;
    public JSONObject t = new JSONObject();
    public void p() {}
}
