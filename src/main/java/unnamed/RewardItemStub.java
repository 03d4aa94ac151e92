/*
 * Server-side binder stub for the reward item interface. dispatchTransaction maps incoming
 * transaction codes onto getType and getAmount, which subclasses implement. asInterface turns an
 * IBinder into a RewardItemInterface for callers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardItemStub extends BinderStub implements RewardItemInterface {
    /**
     * Returns null for a null binder. An object in the same process that implements
     * RewardItemInterface is returned directly, and any other binder is wrapped in RewardItemProxy.
     */
    public static RewardItemInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        if (queryLocalInterface instanceof RewardItemInterface) {
            return (RewardItemInterface) queryLocalInterface;
        }
        return new RewardItemProxy(iBinder);
    }

    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 replies with the type string and code 2 with the amount int, each written after
        // writeNoException so that the reply first reports success. Any other code returns false,
        // marking the transaction as not handled here.
        if (i == 1) {
            String type = getType();
            parcel2.writeNoException();
            parcel2.writeString(type);
        } else if (i != 2) {
            return false;
        } else {
            int amount = getAmount();
            parcel2.writeNoException();
            parcel2.writeInt(amount);
        }
        return true;
    }
}
