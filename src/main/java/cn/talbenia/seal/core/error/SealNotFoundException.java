/*
 * Message-less subtype of SealException whose protected constructor limits creation to subclasses
 * and this package.
 */
package cn.talbenia.seal.core.error;

public class SealNotFoundException extends SealException {

	protected SealNotFoundException() {
		super(null);
	}
}
