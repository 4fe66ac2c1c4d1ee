/*
 * Immutable pair of an installation id and an auth token with field-by-field equality, a matching
 * hash and a text form naming both fields.
 */
package unnamed;

public final class FirebaseInstallationId
{
	public final String fid;
	public final String authToken;
	
	public FirebaseInstallationId(final String fid,
	                              final String authToken)
	{
		this.fid = fid;
		this.authToken = authToken;
	}
	
	@Override
	public final boolean equals(final Object o)
	{
		// The same reference is equal at once; otherwise the object must be this type and both
		// fields must match.
		if (this != o)
		{
			if (!(o instanceof FirebaseInstallationId))
			{
				return false;
			}
			final FirebaseInstallationId FIId = (FirebaseInstallationId)o;
			if (!ObjectsUtil.equal(this.fid,
			                       FIId.fid))
			{
				return false;
			}
			if (!ObjectsUtil.equal(this.authToken,
			                       FIId.authToken))
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		final String fid = this.fid;
		int hashCode = 0;
		int hashCode2;
		if (fid == null)
		{
			hashCode2 = 0;
		}
		else
		{
			hashCode2 = fid.hashCode();
		}
		final String authToken = this.authToken;
		if (authToken != null)
		{
			hashCode = authToken.hashCode();
		}
		// Null fields count as 0: fid null and authToken "a" give 0 * 31 + 97 = 97.
		return hashCode2 * 31 + hashCode;
	}
	
	@Override
	public final String toString()
	{
		final StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
		sb.append(this.fid);
		sb.append(", authToken=");
		return StringHelper.appendWithSuffix(sb, this.authToken, ')');
	}
}
