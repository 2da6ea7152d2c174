/*
 * Holds two address strings for the tunnel and can travel inside an Intent or Bundle as a
 * Parcelable; PrefManager also stores it as Gson JSON under the default prefs' "dnsModel" key.
 * writeToParcel and CREATOR must use the same field order, address first and server second, or a
 * rebuilt object gets the two swapped.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/** The DNS server the VPN tunnel applies: the tunnel's address and its DNS server. */
public class CurrentDNSModel implements Parcelable {
    private String dnsIpAddress;
    private String dnsPrimaryIp;

    public CurrentDNSModel() {
    }

    public CurrentDNSModel(String dnsIpAddress, String dnsPrimaryIp) {
        this.dnsIpAddress = dnsIpAddress;
        this.dnsPrimaryIp = dnsPrimaryIp;
    }

    public String getDnsIpAddress() {
        return dnsIpAddress;
    }

    public String getDnsPrimaryIp() {
        return dnsPrimaryIp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dnsIpAddress);
        dest.writeString(dnsPrimaryIp);
    }

    public static final Creator<CurrentDNSModel> CREATOR = new Creator<CurrentDNSModel>() {
        @Override
        public CurrentDNSModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills dnsIpAddress,
            // which matches the write order above.
            return new CurrentDNSModel(in.readString(), in.readString());
        }

        @Override
        public CurrentDNSModel[] newArray(int size) {
            return new CurrentDNSModel[size];
        }
    };
}
