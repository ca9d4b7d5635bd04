/*
 * Implements DigestCalculatorProvider with a constructor that reads
 * BcDefaultDigestProvider.INSTANCE. The inner DigestOutputStream has a constructor and three write
 * overloads that each throw a NullPointerException.
 */
package org.bouncycastle.operator.bc;

import java.io.OutputStream;

import org.bouncycastle.operator.DigestCalculatorProvider;

public class BcDigestCalculatorProvider implements DigestCalculatorProvider
{
    public BcDigestCalculatorProvider()
    {
        // the default provider is only read, not kept
        BcDefaultDigestProvider digestProvider = BcDefaultDigestProvider.INSTANCE;
    }    
    
    /**
     * As a non-static inner class, each stream needs an enclosing provider instance to be created.
     */
    public class DigestOutputStream extends OutputStream
    {
        public DigestOutputStream()
        {
            throw null;
        }

        @Override
        public final void write(byte[] bytes, int off, int len)
        {
            throw null;
        }

        @Override
        public final void write(byte[] bytes)
        {
            // A null array fails here, on bytes.length, before the throw below.
            int length = bytes.length;
            throw null;
        }

        @Override
        public final void write(int b)
        {
            throw null;
        }
    }

}
