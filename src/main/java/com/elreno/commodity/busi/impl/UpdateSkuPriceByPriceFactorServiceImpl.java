/*
 * Recomputes prices for one supplier, one catalog entry at a time, from the entries returned by
 * selectByTime. For each entry it loads the supplier's SKUs of that commodity type and then their
 * price rows. It sets the member and sale price to the agreement price raised by the entry's
 * percentage factor, capped at the market price when the entry disallows exceeding it. Each price
 * row is written back on its own.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.UpdateSkuPriceByPriceFactorService;
import com.elreno.commodity.busi.bo.SkuInfoRep;
import com.elreno.commodity.dao.EcommerceCatalogMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.po.EcommerceCatalog;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuPrice;
import com.quanovio.base.common.bo.RspBusiBaseBO;
import com.quanovio.plugin.base.exception.BusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * 根据价格系数调整商品价格服务
 *
 */
public class UpdateSkuPriceByPriceFactorServiceImpl implements UpdateSkuPriceByPriceFactorService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateSkuPriceByPriceFactorServiceImpl.class);
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private EcommerceCatalogMapper ecommerceCatalogMapper;

    @Autowired
    private SkuMapper skuMapper;

    @Autowired
    private SkuPriceMapper skuPriceMapper;

    @Override
    public RspBusiBaseBO updateSkuPrice(SkuInfoRep skuInfoRep) {

        if (isDebugEnabled) {
            logger.debug("定时任务 调整价格 " + skuInfoRep);
        }

        // Only supplierId is checked. A null request object throws before the try block, so that
        // error is not wrapped.
        if (skuInfoRep.getSupplierId() == null) {
            logger.error("定时任务 调整价格入参为空");
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "定时任务 调整价格入参为空");
        }

        RspBusiBaseBO rspBusiBaseBO = new RspBusiBaseBO();

        try {
            List<Long> skuIds = new ArrayList<>();
            // 查询电商类目 是否有需要调整的
            List<EcommerceCatalog> ecommerceCatalogs = ecommerceCatalogMapper.selectByTime(skuInfoRep.getSupplierId());
            logger.debug("需要调整的商品类目 " + ecommerceCatalogs);
            for (EcommerceCatalog ecommerceCatalog : ecommerceCatalogs) {
                // 每个类目只调整本类目下的商品
                skuIds.clear();
                List<Sku> skus = skuMapper.selectBycommodityTypeId(ecommerceCatalog.getCommodityTypeId(), skuInfoRep.getSupplierId());
                logger.debug("需要调整的商品 " + skus);
                for (Sku sku : skus) {
                    skuIds.add(sku.getSkuId());
                }
                if (skuIds != null && skuIds.size() > 0) {
                    List<SkuPrice> skuPrices = skuPriceMapper.selectBySkuIdsAndSupplierId(skuIds, skuInfoRep.getSupplierId());
                    for (SkuPrice skuPrice : skuPrices) {
                        BigDecimal priceFactor = ecommerceCatalog.getPriceFactor();
                        BigDecimal divisor = new BigDecimal(100);
                        BigDecimal addFactor = new BigDecimal(1);
                        // longValue drops any fraction of the agreement price. The price is
                        // agreement × (1 + factor / 100); for example, 1000 with factor 15 gives
                        // 1150, and 999 with factor 15 gives 1148.85. Dividing by 100 always
                        // terminates, so the divide without a rounding mode does not throw.
                        BigDecimal agreementPrice = new BigDecimal(skuPrice.getAgreementPrice().longValue());
                        BigDecimal price = agreementPrice.multiply(priceFactor.divide(divisor).add(addFactor));

                        // longValue truncates toward zero, so 1148.85 is stored as 1148.
                        skuPrice.setMemberPrice(price.longValue());
                        skuPrice.setSalePrice(price.longValue());

                        if (skuPrice.getMarketPrice() != null) {

                            BigDecimal marketPrice = new BigDecimal(skuPrice.getMarketPrice().longValue());
                            // The cap applies only when isAllow is 0 and the computed price is
                            // strictly above the market price; with market 1100 and price 1150,
                            // both prices become 1100. A null isAllow throws and fails the whole
                            // run.
                            if (ecommerceCatalog.getIsAllow().intValue() == 0 && 1 == price.compareTo(marketPrice)) {
                                skuPrice.setMemberPrice(marketPrice.longValue());
                                skuPrice.setSalePrice(marketPrice.longValue());
                            }
                        }
                        skuPrice.setUpdateTime(new Date());
                        skuPriceMapper.updateBySkuIdKey(skuPrice);
                    }
                }
            }
            rspBusiBaseBO.setRespCode("0000");
            rspBusiBaseBO.setRespDesc("成功");
            return rspBusiBaseBO;
        } catch (Exception e) {
            logger.error("定时任务 调整价格失败", e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "定时任务 调整价格失败");
        }
    }
}
