/*
 * Implements ContentSigner with every method final: getOutputStream returns null, while
 * getAlgorithmIdentifier and getSignature throw a NullPointerException, because throwing null in
 * Java raises one.
 */
package org.bouncycastle.operator.bc;

import java.io.OutputStream;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.ContentSigner;

class BcContentSignerBuilder$1 implements ContentSigner {  
   @Override
   public final AlgorithmIdentifier getAlgorithmIdentifier(){
      throw null;
   }
   
   @Override
   public final OutputStream getOutputStream(){
      return null;
   }

   @Override
   public final byte[] getSignature(){
      throw null;
   }
}
