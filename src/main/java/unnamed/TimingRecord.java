/*
 * Value type holding eleven longs, with equals true exactly when all eleven fields match pairwise
 * and hashCode combining them in a fixed order with multiplier 31. Equal records feed the same
 * values in the same order to the hash, so equal records hash alike.
 */
package unnamed;

public final class TimingRecord {
     public final long value0;
     public final long value1;
     public final long value2;
     public final long value3;
     public final long value4;
     public final long value5;
     public final long value6;
     public final long value7;
     public final long value8;
     public final long value9;
     public final long value10;

  public TimingRecord(long value0, long value1,long value2,long value3,long value4,long value5,
    long value6,long value7,long value8,long value9,long value10)
  {
       this.value0=value0;
       this.value1=value1;
       this.value2=value2;
       this.value3=value3;
       this.value4=value4;
       this.value5=value5;
       this.value6=value6;
       this.value7=value7;
       this.value8=value8;
       this.value9=value9;
       this.value10=value10;
  }
  public final boolean equals(Object obj)
  {
      // both records carry the same fixed zero component
      boolean z = LongValues.areEqual(0L, 0L);

      if (this==obj) { return true;}

    // instanceof is already false for null, so the explicit null test only ends that case early.
    if ((obj== null) || !(obj instanceof TimingRecord)) { return false;}
    TimingRecord other= (TimingRecord) obj;
     // Once a pair differs, && skips the remaining comparisons and z stays false.
     z = z && LongValues.areEqual( value0, other.value0);
     z = z && LongValues.areEqual( value1, other.value1);
     z = z && LongValues.areEqual( value2, other.value2);
     z = z && LongValues.areEqual( value3, other.value3);
     z = z && LongValues.areEqual( value4, other.value4);
     z = z && LongValues.areEqual( value5, other.value5);
     z = z && LongValues.areEqual( value6, other.value6);
     z = z && LongValues.areEqual( value7, other.value7);
     z = z && LongValues.areEqual( value8, other.value8);
     z = z && LongValues.areEqual( value9, other.value9);
     z = z && LongValues.areEqual( value10, other.value10);
    return z;
  }
  public final int hashCode()
  {
      // the fixed zero component is mixed in first and again after value2
      int hash = Long.hashCode(0L) * 31;

       // Each mix call takes the running hash, one field and 31; changing the order of these calls
       // changes hash values but not equality.
       hash = LongHash.mix(hash, value0, 31);
       hash = LongHash.mix(hash, value1, 31);
       hash = LongHash.mix(hash, value2, 31);
       hash = LongHash.mix(hash, 0L, 31);
       hash = LongHash.mix(hash, value3, 31);
       hash = LongHash.mix(hash, value4, 31);
       hash = LongHash.mix(hash, value5, 31);
       hash = LongHash.mix(hash, value6, 31);
       hash = LongHash.mix(hash, value7, 31);
       hash = LongHash.mix(hash, value8, 31);
       hash = LongHash.mix(hash, value9, 31);
      // value10 is added last without another multiply by 31.
      return Long.hashCode(value10) + hash;
  }

  
}
