/*
 * Consumes agreement status change messages. The JSON content is mapped to a request object, the
 * SKUs under the agreement are set to the agreement-frozen status, and then the agreement row gets
 * the new status, operator and update time. Any exception makes the message be delivered again
 * later; otherwise it is acknowledged as consumed.
 */
package com.gd.commodity.consumer;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.dao.SkuMapper;
import com.gd.commodity.constant.Constant;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.intfce.bo.agreement.UpdateAgrStatusConsumerBO;
import com.gd.commodity.po.SupplierAgreement;
import com.quanovio.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageConsumer;
import com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 生成变更协议状态消费者组合服务
 */
public class UpdateAgrStatusConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer
{

    private static final Logger logger = LoggerFactory.getLogger(UpdateAgrStatusConsumer.class);

    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    @Autowired
    private SkuMapper skuMapper;


    @Override
    public ProxyConsumerStatus onMessage(ProxyMessage proxyMessage)
    {
        try
        {
            UpdateAgrStatusConsumerBO updateAgrStatusConsumerBO = JSONObject
                .toJavaObject(JSONObject.parseObject(proxyMessage.getContent()), UpdateAgrStatusConsumerBO.class);
            // 入参日志打印
            if (isDebugEnabled)
            {
                logger.debug("生成变更协议状态消费者组合服务入参gd：" + updateAgrStatusConsumerBO.toString());
            }
            SupplierAgreement supplierAgreement = new SupplierAgreement();
            supplierAgreement.setAgreementId(updateAgrStatusConsumerBO.getAgreementId());
            // A missing status makes byteValue throw, which lands in the catch and asks for
            // redelivery.
            supplierAgreement.setAgreementStatus(updateAgrStatusConsumerBO.getAgreementStatus().byteValue());
            supplierAgreement.setSupplierId(updateAgrStatusConsumerBO.getSupplierId()); // 供应商id
            supplierAgreement.setUpdateLoginId(updateAgrStatusConsumerBO.getOperId()); // 用户id
            supplierAgreement.setUpdateTime(new Date());
            //  将协议下物料置为协议冻结；
            skuMapper.updateSkuStatusByAgrId(Constant.SKU_STATUS_AGREEMENT_FROZEN, updateAgrStatusConsumerBO.getOperId(), supplierAgreement.getSupplierId(), supplierAgreement.getAgreementId());
            // 更新协议状态
            supplierAgreementMapper.updateAgrStsById(supplierAgreement);
        }
        catch (Exception e)
        {
            logger.error("生成变更协议状态消费者组合服务失败：", e);
            // Returning this status instead of throwing lets the same message be consumed again
            // later.
            return ProxyConsumerStatus.RECONSUME_LATER;
        }

        return ProxyConsumerStatus.CONSUME_SUCCESS;
    }
    /**
     * Lets the agreement mapper be set directly instead of through autowiring.
     */
    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper)
    {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }


}
