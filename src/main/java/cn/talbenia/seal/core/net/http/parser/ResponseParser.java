/*
 * Turns a reply body into a response object and reports unusable bodies as SealException.
 */
package cn.talbenia.seal.core.net.http.parser;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.model.BaseResponse2;

public interface ResponseParser {

	public BaseResponse2 parse(String content) throws SealException;
}
