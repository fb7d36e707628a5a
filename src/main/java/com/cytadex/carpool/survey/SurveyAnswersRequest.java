/*
 * Server message record that, when its payload is created, wraps a survey id and its answer map
 * into an MVServerMessage.
 */
package com.cytadex.carpool.survey;

import android.content.Context;

import com.cytadex.carpool.aws.kinesis.ServerMessageRecord;
import com.cytadex.commons.utils.Preconditions;
import com.telmezo.cytadex.protocol.kinesis.MVServerMessage;
import com.telmezo.cytadex.protocol.kinesis.MVSurveyAnswers;

import java.util.Map;

/**
 * Server message record carrying survey answers.
 */
public class SurveyAnswersRequest extends ServerMessageRecord {

    private final int surveyId;
    private final Map<String, String> answers;

    public SurveyAnswersRequest(Context context, int surveyId, Map<String, String> answers) {
        super(context);

        Preconditions.checkNotNull(surveyId, "id");
        this.surveyId = surveyId;

        Preconditions.checkNotNull(answers, "answers");
        // The map is stored without copying, so changes made to it before createPayload runs
        // appear in the message.
        this.answers = answers;
    }

    @Override
    protected MVServerMessage createPayload() {
        return MVServerMessage.surveyAnswers(new MVSurveyAnswers(surveyId, answers));
    }
}
