package com.torrono.cms.fc.base;

////////////////////////////////////////////////////////////////////////////////
// CheckObject /
//
// All classes that are expected to do consistency checks on themselves should
// implement this interface.
////////////////////////////////////////////////////////////////////////////////
public interface CheckObject
{
    // ********************************************************************************
    // Confirms integrity of this Object. It is expected to throw when an
    // inconsistent situation is discovered.
    // ********************************************************************************
    void checkObject();
    //=============================================================================
}
