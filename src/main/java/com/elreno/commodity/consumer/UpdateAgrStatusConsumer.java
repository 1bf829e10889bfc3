/*
 * Handles an agreement-status-change message. It writes the new status, supplier, operator and
 * current time onto the agreement row by id. It then calls the SKU mapper with the
 * agreement-frozen status for that agreement and supplier. The SKU status sent is always the
 * frozen constant, whatever agreement status the message carries.
 */
package com.elreno.commodity.consumer;

import com.elreno.commodity.constant.CommodityTopicConstant;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.intfce.bo.UpdateAgrStatusConsumerBO;
import com.elreno.commodity.po.SupplierAgreement;
import com.gd.commodity.constant.Constant;
import com.quanovio.plugin.mq.bo.MqSubScribeSingleBO;
import com.quanovio.plugin.mq.interfce.MqCunsumer;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;

public class UpdateAgrStatusConsumer implements MqCunsumer {

    private final static Logger logger = LoggerFactory.getLogger(UpdateAgrStatusConsumer.class);

    /**
     * Evaluated once per instance, so a log-level change made after construction does not affect
     * the debug logging below.
     */
    private final  boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    /**
     * Only field injection sets this mapper; unlike supplierAgreementMapper, it has no setter.
     */
    @Autowired
    private SkuMapper skuMapper;

    @Override
    public MqSubScribeSingleBO subscribe() {
        MqSubScribeSingleBO mqSubScribeSingleBO = new MqSubScribeSingleBO();
        mqSubScribeSingleBO.setConsumerId("AGREEMENT_STATUS_CHG_CID");
        mqSubScribeSingleBO.setTag(CommodityTopicConstant.AGREEMENT_STATUS_CHG_TAG);
        mqSubScribeSingleBO.setTopic("AGREEMENT_STATUS_CHG_TOPIC");
        return mqSubScribeSingleBO;
    }


    /**
     * msg must be an UpdateAgrStatusConsumerBO. A database failure is thrown to the queue, which
     * delivers the message again; any other exception, such as a wrong message type, is only logged.
     */
    public void execute(String tag, Object msg) {
        try{
            UpdateAgrStatusConsumerBO updateAgrStatusConsumerBO = (UpdateAgrStatusConsumerBO) msg;
            if (isDebugEnabled){
                logger.debug("生成变更协议状态消费者组合服务入参cgd：" + updateAgrStatusConsumerBO.toString());
            }
            SupplierAgreement supplierAgreement = new SupplierAgreement();
            supplierAgreement.setAgreementId(updateAgrStatusConsumerBO.getAgreementId());
            // byteValue narrows the status, so a value of 256 would be stored as 0.
            supplierAgreement.setAgreementStatus(updateAgrStatusConsumerBO.getAgreementStatus().byteValue());
            supplierAgreement.setSupplierId(updateAgrStatusConsumerBO.getSupplierId());
            supplierAgreement.setUpdateLoginId(updateAgrStatusConsumerBO.getOperId());
            // The update time is the consumer's clock at processing time, not the time the message
            // was sent.
            supplierAgreement.setUpdateTime(new Date());
            // The agreement is updated before the SKUs. If the SKU freeze throws, this update has
            // already run, and the redelivered message runs both again.
            supplierAgreementMapper.updateAgrStsById(supplierAgreement);
            // 更新协议，冻结该协议下的上架商品
            skuMapper.updateSkuStatusByAgrId(Constant.SKU_STATUS_AGREEMENT_FROZEN,updateAgrStatusConsumerBO.getOperId()
                    , supplierAgreement.getSupplierId(), supplierAgreement.getAgreementId());

        } catch (DataAccessException e){
            logger.error("生成变更协议状态消费者组合服务失败：",e);
            throw e;
        } catch (Exception e){
            logger.error("生成变更协议状态消费者组合服务失败：",e);
        }
    }



    /**
     * Lets the agreement mapper be set without field injection.
     */
    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }


}
