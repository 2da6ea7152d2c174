/*
 * Robolectric routes the app's VpnService and Builder calls here in tests that use these shadows,
 * and a test then reads the address and DNS server back from the builder shadow's public fields.
 */
package com.ixsalin.iptv.android.services;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVpnService;

import java.net.DatagramSocket;

/**
 * Test stand-in for the device's VPN tunnel. On the JVM the real service cannot read a socket's
 * descriptor nor its builder parse an address, and Android refuses a tunnel to this machine
 * (127.0.0.1), the only address the tests use; so the builder keeps the address and DNS server it
 * is given and hands back a descriptor that stands for the tunnel.
 */
@Implements(VpnService.class)
public class ShadowVpnTunnel extends ShadowVpnService {
    @Implementation
    protected boolean protect(DatagramSocket socket) {
        // Every socket counts as protected and is left untouched.
        return true;
    }

    @Implements(VpnService.Builder.class)
    public static class ShadowBuilder {
        /**
         * Robolectric fills this with the shadowed builder, and returning it lets chained builder
         * calls go on.
         */
        @RealObject
        private VpnService.Builder builder;
        /**
         * Each call overwrites this, so only the last address is kept, and it stays null until one
         * is added.
         */
        public String address;
        public String dnsServer;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            this.address = address;
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            dnsServer = address;
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() {
            // Each call gives a new descriptor that wraps nothing, and its close is emptied so the
            // tunnel can be closed without a real file.
            return new ParcelFileDescriptor((ParcelFileDescriptor) null) {
                @Override
                public void close() {
                }
            };
        }
    }
}
