/*
 * Record-lookup reply: the status, plus an optional immutable result with the domain, registrar,
 * creation and expiration dates, ICP number and ICP organizer, all as strings.
 */
package cn.talbenia.seal.model;

public class WhoisIcpResponse extends BaseResponse2 {

	private final WhoisIcpResult result;

	public WhoisIcpResponse(String status, WhoisIcpResult result) {
		super(status);
		this.result = result;
	}

	/**
	 * Null when the reply had no result object, so check it before reading any field.
	 */
	public WhoisIcpResult getResult() {
		return result;
	}

	/**
	 * When WhoisIcpResponseParser builds it, domain is always set and every other field is a
	 * string, empty if the reply lacked it.
	 */
	public static class WhoisIcpResult {
		private final String domain;
		private final String registrar;
		private final String creationDate;
		private final String expirationDate;
		private final String icp;
		private final String icpOrganizer;

		public WhoisIcpResult(String domain, String registrar, String creationDate,
				String expirationDate, String icp, String icpOrganizer) {
			this.domain = domain;
			this.registrar = registrar;
			this.creationDate = creationDate;
			this.expirationDate = expirationDate;
			this.icp = icp;
			this.icpOrganizer = icpOrganizer;
		}

		public String getDomain() {
			return domain;
		}

		public String getRegistrar() {
			return registrar;
		}

		public String getCreationDate() {
			return creationDate;
		}

		public String getExpirationDate() {
			return expirationDate;
		}

		public String getIcp() {
			return icp;
		}

		public String getIcpOrganizer() {
			return icpOrganizer;
		}
	}
}
