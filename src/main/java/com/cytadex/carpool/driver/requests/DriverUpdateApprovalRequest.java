/*
 * Builds the server body that approves or rejects one passenger on a ride and converts the app's
 * reject reason into the protocol's reject-details structure. The approved flag and the reason are
 * kept on the request so that listeners can read them back after completion.
 */
package com.cytadex.carpool.driver.requests;

import static com.cytadex.commons.utils.Preconditions.checkNotNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.carpool.ridedetail.rejectsurvey.BlockLocationsType;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectReason;
import com.cytadex.carpool.ridedetail.rejectsurvey.PassengerRejectSurveyOption;
import com.cytadex.carpool.api.ProtocolConverters;
import com.cytadex.carpool.api.request.RequestContext;
import com.cytadex.carpool.api.request.ThriftRequest;
import com.cytadex.carpool.request.annotation.RequestName;
import com.cytadex.carpool.util.ServerId;
import com.telmezo.cytadex.protocol.carpool.MVDriverRejectDetails;
import com.telmezo.cytadex.protocol.carpool.MVDriverUpdateApprovalRequest;
import com.telmezo.cytadex.protocol.carpool.MVRejectReason;
import com.telmezo.cytadex.protocol.carpool.MVRemoveLocationsType;

@RequestName("CarPoolDriver/DriverUpdateApproval")
public class DriverUpdateApprovalRequest extends ThriftRequest<DriverUpdateApprovalRequest, DriverUpdateApprovalResponse, MVDriverUpdateApprovalRequest> {

    private final boolean approved;
    private final PassengerRejectReason rejectReason;

    public DriverUpdateApprovalRequest(@NonNull RequestContext requestContext, @NonNull ServerId futureRide, @NonNull String passengerId, boolean approved, @Nullable PassengerRejectReason rejectReason) {
        super(requestContext, DriverUpdateApprovalRequest.class, DriverUpdateApprovalResponse.class);

        // These checks run before the body is built, so a null ride id or passenger id fails here
        // instead of inside ProtocolConverters.toInt.
        checkNotNull(futureRide, "futureRideId");
        checkNotNull(passengerId, "passengerId");

        this.approved = approved;
        this.rejectReason = rejectReason;

        MVDriverUpdateApprovalRequest body = new MVDriverUpdateApprovalRequest(
                ProtocolConverters.toInt(futureRide),
                passengerId,
                approved);

        // Details are attached whenever a reason is given, whatever the value of approved, so an
        // approval that carries a reason still sends them.
        if (rejectReason != null) {
            body.setRejectDetails(toRejectDetails(rejectReason));
        }

        setBody(body);
    }



    /**
     * A null type maps to null, which leaves the protocol field unset. A value with no case here
     * throws IllegalStateException.
     */
    private static MVRemoveLocationsType toRemoveLocationsType(BlockLocationsType locationType) {
        if (locationType == null) return null;

        switch (locationType) {
        case PICKUP:
            return MVRemoveLocationsType.PICKUP;
        case DROP_OFF:
            return MVRemoveLocationsType.DROP_OFF;
        case PICKUP_AND_DROP_OFF:
            return MVRemoveLocationsType.PICKUP_AND_DROP_OFF;
        default:
            throw new IllegalStateException("Remove location type not found: " + locationType);
        }
    }

    /**
     * Each of the four listed options returns directly, and any other option falls through to
     * OTHER. Switching on a null option throws NullPointerException.
     */
    private static MVRejectReason toRejectReasonType(PassengerRejectSurveyOption option) {
        switch (option) {
            case RIDE_TIME_IS_WRONG:
                return MVRejectReason.RIDE_TIME_CHANGE;
            case CANCEL_RIDE:
                return MVRejectReason.CANCEL_RIDE;
            case WRONG_PICKUP_OR_DROPOFF:
                return MVRejectReason.ROUTE_CHANGE;
            case OTHER:
                return MVRejectReason.OTHER;
        }

        return MVRejectReason.OTHER;
    }

    /**
     * Copies the reason's time, free text and location type into a new protocol object. The option
     * and the location type each go through the converters above.
     */
    private static MVDriverRejectDetails toRejectDetails(PassengerRejectReason reason) {
        MVDriverRejectDetails details = new MVDriverRejectDetails();
        details.setReason(toRejectReasonType(reason.getOption()));
        details.setNewRideTime(reason.getTime());
        details.setRejectReason(reason.getText());
        details.setRemoveLocationsType(toRemoveLocationsType(reason.getLocationType()));
        return details;
    }

    /**
     * Returns the reason given at construction, or null when none was given.
     */
    @Nullable
    public PassengerRejectReason getRejectReason() {
        return rejectReason;
    }

    public boolean isApproved() {
        return approved;
    }
}
