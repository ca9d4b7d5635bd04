/*
 * The builder's constructor reads OperatorHelper.INSTANCE and creates a DefaultJcaJceHelper. Its
 * inner DigestOutputStream throws a NullPointerException from its constructor and from every write
 * overload.
 */
package org.bouncycastle.operator.jcajce;

import java.io.OutputStream;

import org.bouncycastle.jcajce.util.DefaultJcaJceHelper;

public class JcaDigestCalculatorProviderBuilder
{
    public JcaDigestCalculatorProviderBuilder()
    {
        // both values are created and then dropped
        Object operatorHelper = OperatorHelper.INSTANCE;
        new DefaultJcaJceHelper();
    }
    
    public class DigestOutputStream
        extends OutputStream
    {
        /**
         * The constructor always throws, so no stream ever exists on which the write methods could
         * run.
         */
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
            throw null;
        }

        @Override
        public final void write(int b)
        {
            throw null;
        }
    }
}
