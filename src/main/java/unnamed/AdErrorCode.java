package unnamed;

public enum AdErrorCode
{

    INTERNAL_ERROR( 0 ),
    INVALID_REQUEST( 1 ),
    NETWORK_ERROR( 2 ),
    NO_FILL( 3 ),
    TIMEOUT( 4 ),
    CANCELLED( 5 ),
    NOT_FOUND( 7 ),
    APP_ID_MISSING( 8 ),

    /**
     * The request ID does not match.
     */
    REQUEST_ID_MISMATCH( 10 ),

    /**
     * The ad response is invalid.
     */
    INVALID_AD_RESPONSE( 11 ),

    /**
     * The ad response has already been used.
     */
    AD_RESPONSE_ALREADY_USED( 12 );

    public final int codeValue;

    AdErrorCode(final int code)
    {
        this.codeValue = code;
    }
}
