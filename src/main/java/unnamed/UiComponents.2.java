/*
 * Builds a TLS handshake record from a finished SSLSession by mapping its cipher suite and
 * protocol names to known values and copying the local and peer certificate arrays into lists.
 * Sessions with no real cipher or protocol are rejected by throwing. A second helper tests a
 * single byte against the UTF-8 continuation range.
 */
package unnamed;

// What R8 merged into the blast chilling composables and that nothing in the program calls: OkHttp's
// handshake from an SSLSession (okhttp3.Handshake.get serves it) and a UTF-8 continuation-byte check,
// moved out of the build from UiComponents.
public abstract class UiComponents {

	public static TlsHandshake parseHandshake(SSLSession session) {
		List emptyList = EmptyList.INSTANCE;
		String cipherSuite = session.getCipherSuite();
		if (cipherSuite != null) {
			// The NULL_WITH_NULL_NULL suites mean no cipher was negotiated, so the session cannot
			// describe a real handshake and an IllegalArgument is raised.
			if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
				CipherSuiteInfo suite = CipherSuiteInfo.COMPANION.forJavaName(cipherSuite);
				String protocol = session.getProtocol();
				if (protocol != null) {
					// A protocol of "NONE" is likewise rejected, while a null protocol gets the
					// IllegalState branch below.
					if (!"NONE".equals(protocol)) {
						TlsVersionInfo tlsVersion = TlsVersions.forJavaName(protocol);
						List peerCertificateList;
						try {
							// getPeerCertificates throws SSLPeerUnverifiedException when the peer
							// was not verified, and that case is treated the same as having no
							// peer certificates.
							Certificate[] peerCertificates = session.getPeerCertificates();
							if (peerCertificates != null) {
								peerCertificateList = CollectionsKt.listOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
							} else {
								peerCertificateList = emptyList;
							}
						} catch (SSLPeerUnverifiedException e) {
							peerCertificateList = emptyList;
						}
						Certificate[] localCertificates = session.getLocalCertificates();
						return new TlsHandshake(tlsVersion, suite,
								localCertificates != null
								? CollectionsKt.listOf(Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList,
								new ListSupplier(peerCertificateList, (byte) 7));
					}
					Intrinsics.throwIllegalArgument("tlsVersion == NONE");
					return null;
				}
				Intrinsics.throwIllegalState("tlsVersion == null");
				return null;
			}
			Intrinsics.throwIllegalArgument("cipherSuite == ".concat(cipherSuite));
			return null;
		}
		Intrinsics.throwIllegalState("cipherSuite == null");
		return null;
	}

	public static boolean isNotContinuation(byte nextByte) {
		// Bytes are signed, so continuation bytes 0x80 to 0xBF read as -128 to -65: 0xBF (-65)
		// gives false, and 0xC0 (-64) or any ASCII byte gives true.
		return nextByte > -65;
	}
}
