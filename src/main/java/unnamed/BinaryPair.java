/*
 * Abstract base for values made of a left and a right child value. Its equality, hashing and text
 * form all depend on both children.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BinaryPair extends BaseValue {
    public final BaseValue left;
    public final BaseValue right;

    public BinaryPair(BaseValue baseValue, BaseValue baseValue2) {
        this.left = baseValue;
        this.right = baseValue2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison must pass first; only then is obj cast to BinaryPair and its
        // children compared.
        if (!super.equals(obj)) {
            return false;
        }
        BinaryPair binaryPair = (BinaryPair) obj;
        // Children are compared null-safely: two null children match, while a null against a
        // non-null does not.
        BaseValue baseValue = this.left;
        if (baseValue != null) {
            if (!baseValue.equals(binaryPair.left)) {
                return false;
            }
        } else if (binaryPair.left != null) {
            return false;
        }
        BaseValue baseValue2 = this.right;
        if (baseValue2 == null) {
            if (binaryPair.right != null) {
                return false;
            }
        } else if (!baseValue2.equals(binaryPair.right)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BaseValue baseValue = this.left;
        int hashCode = baseValue != null ? baseValue.hashCode() : 0;
        // Left hash times 31 plus right hash, with each null child counting as 0. For example, a
        // null left child and a right hash of 5 give 5.
        int i = hashCode * 31;
        BaseValue baseValue2 = this.right;
        return i + (baseValue2 != null ? baseValue2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Joins the left text, a separator and the right text. Unlike equals and hashCode, this
        // requires both children to be non-null.
        return ComposeHelpers2.appendDecrypted("", "", new StringBuilder().append(this.left.toString()).append(StringFog.decrypt("", "")).append(this.right.toString()));
    }
}
