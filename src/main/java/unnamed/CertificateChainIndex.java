/*
 * Indexes X.509 certificates by subject name so that, for a given certificate, the certificate
 * whose public key verifies its signature can be found among those named as its issuer. The
 * constructor builds the map once. findByIssuerAndSignature only reads it, and equality and
 * hashing follow the map's contents.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainIndex implements TrustRootIndex {
   public final LinkedHashMap certificatesBySubject;

   /**
    * Groups certificates by subject in LinkedHashSets that keep input order, so two certificates
    * with the same subject share one set. A null subject throws NullPointerException at getClass.
    */
   public CertificateChainIndex(X509Certificate... certificates) {
      LinkedHashMap bySubject = new LinkedHashMap();
      int count = certificates.length;

      for(int index = 0; index < count; ++index) {
         X509Certificate certificate = certificates[index];
         X500Principal subject = certificate.getSubjectX500Principal();
         subject.getClass();
         Object existing = bySubject.get(subject);
         Object group = existing;
         if (existing == null) {
            group = new LinkedHashSet();
            bySubject.put(subject, group);
         }

         ((Set)group).add(certificate);
      }

      this.certificatesBySubject = bySubject;
   }

   @Override
   public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
      // Only certificates whose subject equals this issuer are tried, in insertion order. The
      // first whose public key verifies the signature is returned. Any verification exception
      // moves on to the next candidate, and null means no candidate existed or none verified.
      X500Principal issuer = certificate.getIssuerX500Principal();
      Set candidates = (Set)this.certificatesBySubject.get(issuer);
      if (candidates == null) {
         return null;
      } else {
         Iterator iterator = candidates.iterator();

         while(iterator.hasNext()) {
            Object candidate = iterator.next();
            X509Certificate issuerCertificate = (X509Certificate)candidate;

            try {
               certificate.verify(issuerCertificate.getPublicKey());
            } catch (Exception e) {
               continue;
            }

            return issuerCertificate;
         }

         return null;
      }
   }

   /**
    * True for the same object, or for another index whose subject-to-set map is equal.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         boolean matches;
         if (other instanceof CertificateChainIndex && ((CertificateChainIndex)other).certificatesBySubject.equals(this.certificatesBySubject)) {
            matches = result;
         } else {
            matches = false;
         }

         result = matches;
      }

      return result;
   }

   public int hashCode() {
      return this.certificatesBySubject.hashCode();
   }
}
