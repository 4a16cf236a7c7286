/*
 * Copies the push-message and delivery-report models into the ItemsModel used by the message
 * history. Each method creates a fresh ItemsModel and copies the same twelve fields one by one, so
 * both kinds of input end up in the same shape.
 */
package com.torteren.app.mms.mappers;

import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.push_models.DeliveryReportModel;
import com.torteren.app.mms.push_models.ReceiveMessageModel;

public class ItemsModelMapper {
    /**
     * Copies fields straight across; for an incoming message the lists of media and recipients are
     * passed as the same list objects the source returns.
     */
    public static ItemsModel mapReceiveMessageModelToItemsModel(ReceiveMessageModel receiveMessageModel) {

        ItemsModel itemsModel = new ItemsModel();

        itemsModel.setMessage_id(receiveMessageModel.getMessageId());
        itemsModel.setText(receiveMessageModel.getText());
        itemsModel.setConversation_id(receiveMessageModel.getConversationId());
        itemsModel.setType(receiveMessageModel.getType());
        itemsModel.setTag(receiveMessageModel.getTag());
        itemsModel.setFrom(receiveMessageModel.getFrom());
        itemsModel.setRead_at(receiveMessageModel.getReadAt());
        itemsModel.setMediaModelList(receiveMessageModel.getMedia());
        itemsModel.setCreated_at(receiveMessageModel.getCreatedAt());
        itemsModel.setUpdated_at(receiveMessageModel.getUpdatedAt());
        itemsModel.setDirection(receiveMessageModel.getDirection());
        itemsModel.setToModelList(receiveMessageModel.getTo());

        // The extension id is turned into text with String.valueOf, so an id of 42 is stored as
        // "42".
        itemsModel.setExtension_id(String.valueOf(receiveMessageModel.getExtensionId()));
        return itemsModel;
    }

    /**
     * Reads every field from getDetails(), so a report without details cannot be mapped; the
     * report's other fields are not copied.
     */
    public static ItemsModel mapDeliveryReportModelToItemsModel(DeliveryReportModel deliveryReportModel) {
        ItemsModel itemsModel = new ItemsModel();

        itemsModel.setMessage_id(deliveryReportModel.getDetails().getMessageId());
        itemsModel.setText(deliveryReportModel.getDetails().getText());
        itemsModel.setConversation_id(deliveryReportModel.getDetails().getConversationId());
        itemsModel.setType(deliveryReportModel.getDetails().getType());
        itemsModel.setTag(deliveryReportModel.getDetails().getTag());
        itemsModel.setFrom(deliveryReportModel.getDetails().getFrom());
        itemsModel.setRead_at(deliveryReportModel.getDetails().getReadAt());
        itemsModel.setMediaModelList(deliveryReportModel.getDetails().getMedia());
        itemsModel.setCreated_at(deliveryReportModel.getDetails().getCreatedAt());
        itemsModel.setUpdated_at(deliveryReportModel.getDetails().getUpdatedAt());
        itemsModel.setDirection(deliveryReportModel.getDetails().getDirection());
        itemsModel.setToModelList(deliveryReportModel.getDetails().getTo());

        // Converted to text the same way as for an incoming message, so items from both sources
        // compare equal when their ids match.
        itemsModel.setExtension_id(String.valueOf(deliveryReportModel.getDetails().getExtensionId()));
        return itemsModel;
    }
}
