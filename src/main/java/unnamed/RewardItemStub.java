package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardItemStub extends i84 implements f85 {
    /**
     * Returns null for a null binder. An object in the same process that implements f85 is
     * returned directly, and any other binder is wrapped in d85.
     */
    public static f85 asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        if (queryLocalInterface instanceof f85) {
            return (f85) queryLocalInterface;
        }
        return new d85(iBinder);
    }

    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final boolean J5(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            String e = e();
            parcel2.writeNoException();
            parcel2.writeString(e);
        } else if (i != 2) {
            return false;
        } else {
            int d = d();
            parcel2.writeNoException();
            parcel2.writeInt(d);
        }
        return true;
    }
}
